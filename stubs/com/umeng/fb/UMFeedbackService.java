// Stand-in for Umeng feedback (service, not rebuilt here): no replies ever arrive.
package com.umeng.fb;

import android.content.Context;

public class UMFeedbackService {
    public static void enableNewReplyNotification(Context context, NotificationType type) {
    }
}
