/*
 * Under Robolectric, checks the C2D_MESSAGE permission constant from each of the two Manifest
 * classes. Each permission must be defined by the com.norlalia.ground package, carry signature
 * protection, and appear in the app's own requested permissions.
 */
package com.norlalia.ground;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ManifestTest {
  @Test
  public void c2dMessagePermissionIsDeclaredWithSignatureProtectionAndRequested() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    PackageManager packageManager = context.getPackageManager();
    // GET_PERMISSIONS is what fills requestedPermissions; the list form allows contains checks
    // inside the loop.
    List<String> requested = Arrays.asList(packageManager
        .getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
    for (String name : new String[] {
        Manifest.permission.C2D_MESSAGE, com.norlalia.ground.resources.Manifest.permission.C2D_MESSAGE}) {
      PermissionInfo info = packageManager.getPermissionInfo(name, 0);
      // Passing the name as the assertion message shows which of the two constants failed.
      assertEquals(name, "com.norlalia.ground", info.packageName);
      assertEquals(name, PermissionInfo.PROTECTION_SIGNATURE, info.getProtection());
      assertTrue(name, requested.contains(name));
    }
  }
}
