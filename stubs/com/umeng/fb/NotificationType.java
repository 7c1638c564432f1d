// Stand-in for Umeng feedback (service, not rebuilt here): how a reply would be shown.
package com.umeng.fb;

public enum NotificationType {
    AlertDialog
}
