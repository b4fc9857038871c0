package cn.com.lordavio.ui.findpass;

/**
 * Told when the server rejects a step of the identity check.
 */
interface ApproveResultListener {
   void onResult();
}
