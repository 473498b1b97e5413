/*
 * Installs a package in Robolectric's package manager without setting a versionName, then checks
 * that PackageUtils.getVersionName returns an empty string for it.
 */
package app.packageinfo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VersionNameTest {

  @Test
  public void aPackageWithoutVersionNameGivesAnEmptyName() {
    Context context = RuntimeEnvironment.getApplication();
    PackageInfo pi = new PackageInfo();
    pi.packageName = "org.example.noversion";
    pi.applicationInfo = new ApplicationInfo();
    pi.applicationInfo.packageName = pi.packageName;
    shadowOf(context.getPackageManager()).installPackage(pi);

    // pi.versionName was never set and stays null, so the empty string is the method's own result
    // for a missing name.
    assertEquals("", PackageUtils.INSTANCE.getVersionName(context, "org.example.noversion"));
  }
}
