package com.jalmetix.zachranka.core.ui.permissions;

public class PermissionsAdapter {
    public interface OnPermissionClickListener {}
}
