/*
 * Shows the static qrBitmap full screen, either as is (rotateMode 1) or as a copy turned 90
 * degrees (rotateMode 0); other modes leave the view untouched. The static imageView lets
 * setNewImage redraw the code on the open screen, and onDestroy clears it only when it still
 * belongs to this instance. The showing flag tells other code whether the screen is up. qrBitmap
 * must be set before the screen opens in mode 0, because its size is read at once.
 */
package cn.com.lordavio.ui.qrpay;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.com.lordavio.R;
import cn.com.lordavio.ui.base.BaseActivity;

public class QrCodeBigActivity extends BaseActivity {
	private static ImageView imageView;
	public static Bitmap qrBitmap;
	public static int rotateMode = 0;
	public static boolean showing = false;
	
	/**
	 * Keeps qr as the static qrBitmap and redraws it into the open screen's view. It does nothing until onCreate
	 * has run once.
	 */
	public static void setNewImage(Bitmap qr){
		qrBitmap = qr;
		if (imageView != null) {
			if (rotateMode==1) {
				imageView.setImageBitmap(qrBitmap);
			}else if (rotateMode==0) {
				// Rotating about the centre swaps the sides of the result, so a 300x200 bitmap
				// comes back as 200x300.
				Matrix matrix = new Matrix();
		        matrix.setRotate(90, qrBitmap.getWidth() / 2,
		                qrBitmap.getHeight() / 2);
		        Bitmap newBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(),
		        		qrBitmap.getHeight(), matrix, true);
			    imageView.setImageBitmap(newBitmap);
			} 
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_qrcode_big);
		showing = true;
		
		RelativeLayout layout = (RelativeLayout)findViewById(R.id.rel_qrcode_big);
		
		imageView = (ImageView)findViewById(R.id.iv_qrcode_big);
		if (rotateMode==1) {
			imageView.setImageBitmap(qrBitmap);
		}else if (rotateMode==0) {
			Matrix matrix = new Matrix();
	        matrix.setRotate(90, qrBitmap.getWidth() / 2,
	                qrBitmap.getHeight() / 2);
	        Bitmap newBitmap = Bitmap.createBitmap(qrBitmap, 0, 0, qrBitmap.getWidth(),
	        		qrBitmap.getHeight(), matrix, true);
		    imageView.setImageBitmap(newBitmap);
		} 
		
		layout.setOnClickListener(new QrCodeBigCloseClick(this));
	}
	
	

	@Override
	protected void onDestroy() {
		showing = false;
		// A newer instance may already have replaced the static view. Comparing with this
		// instance's own view keeps that newer reference in place.
		if (imageView == findViewById(R.id.iv_qrcode_big)) {
			imageView = null;
		}
		super.onDestroy();
	}



	@Override
	protected void onPause() {
		showing = false;
		super.onPause();
	}
}
