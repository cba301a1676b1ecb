// Stand-in for FcPermissions' callbacks (com.lypeer.fcpermission.impl.FcPermissionsCallbacks), implemented by the
// host activity: the permissions granted and the permissions denied.
package com.lypeer.fcpermission.impl;

import java.util.List;

public interface FcPermissionsCallbacks {
    void onPermissionsGranted(int requestCode, List<String> perms);

    void onPermissionsDenied(int requestCode, List<String> perms);
}
