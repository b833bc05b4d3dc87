/*
 * Reflects over three generated R classes and checks each constant against the app's compiled
 * resource table. It then reads a built attribute set through two styleables to confirm that enum
 * and float values decode as declared.
 */
package com.norlalia.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private static final Class<?>[] R_CLASSES = {
    com.norlalia.ground.R.class, com.norlalia.ground.resources.R.class, com.zenbevio.purchasing.R.class
  };

  @Test
  public void everyConstantNamesItsResourceInTheCompiledTable() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    for (Class<?> r : R_CLASSES) {
      // Each R class must have a nested attr class, or forName throws and the test fails.
      Class<?> attr = Class.forName(r.getName() + "$attr");
      for (Class<?> type : r.getClasses()) {
        boolean styleable = type.getSimpleName().equals("styleable");
        for (Field field : type.getFields()) {
          String where = type.getName() + "." + field.getName();
          if (!styleable) {
            // Even the constants of the other two R classes must resolve to names under
            // com.norlalia.ground, so all three share one resource table.
            assertEquals(where, "com.norlalia.ground:" + type.getSimpleName() + "/" + field.getName(),
                resources.getResourceName(field.getInt(null)));
          } else if (field.getType() == int.class) {
            // An index constant Name_attr points at that attr in the array Name.
            String[] parts = field.getName().split("_", 2);
            // For SignInButton_buttonSize, the split gives SignInButton and buttonSize; the limit
            // of 2 keeps any further underscores in the attr part. The int[] array fields
            // themselves are skipped by the int.class test above.
            int[] array = (int[]) type.getField(parts[0]).get(null);
            assertEquals(where, attr.getField(parts[1]).getInt(null), array[field.getInt(null)]);
          }
        }
      }
    }
  }

  @Test
  public void viewAttributesAreReadThroughTheStyleables() {
    Context context = RuntimeEnvironment.getApplication();
    AttributeSet attrs = Robolectric.buildAttributeSet()
        .addAttribute(R.attr.buttonSize, "wide")
        .addAttribute(R.attr.colorScheme, "auto")
        .addAttribute(R.attr.scopeUris, "profile email")
        .addAttribute(R.attr.imageAspectRatioAdjust, "adjust_height")
        .addAttribute(R.attr.imageAspectRatio, "1.5")
        .build();

    TypedArray button = context.obtainStyledAttributes(attrs, R.styleable.SignInButton);
    // The symbolic values wide and auto are expected to decode to the enum integers 1 and 2.
    assertEquals(1, button.getInt(R.styleable.SignInButton_buttonSize, -1));
    assertEquals(2, button.getInt(R.styleable.SignInButton_colorScheme, -1));
    assertEquals("profile email", button.getString(R.styleable.SignInButton_scopeUris));
    button.recycle();

    TypedArray image = context.obtainStyledAttributes(attrs, R.styleable.LoadingImageView);
    assertEquals(2, image.getInt(R.styleable.LoadingImageView_imageAspectRatioAdjust, -1));
    // A delta of 0 demands an exact match, which 1.5 meets because it is exactly representable as
    // a float.
    assertEquals(1.5f, image.getFloat(R.styleable.LoadingImageView_imageAspectRatio, 0f), 0f);
    // circleCrop was never added to the attribute set, so the array holds no value for it.
    assertFalse(image.hasValue(R.styleable.LoadingImageView_circleCrop));
    image.recycle();
  }
}
