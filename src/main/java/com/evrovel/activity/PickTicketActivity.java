/*
 * Shows the ticket pickup screen for one Order passed in the intent under "ser_key_order". When
 * the ticket code is non-empty it is drawn as a QR code bitmap. The screen also lists the ticket
 * code, the order number, a people count of "1" and the real price.
 */
package com.evrovel.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.common.frame.UIActivity;
import com.common.helper.IntentHelper;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.evrovel.R;
import com.evrovel.bean.Order;
import llib.activity.TitleBar;
import llib.frame.BaseFrame;

import java.util.Hashtable;

public class PickTicketActivity extends UIActivity {

	private ImageView qrCodeView;
	private TextView tickCodeText;
	private TextView orderNoText;
	private TextView priceText; 
	private TextView peopleCountText;
		
	private TitleBar titleBar;
	private Order order;
	int qrWidth = 200, qrHeight = 200;
	private String orderNo = "";
	private String tickCode = "";
	
	/**
	 * The order travels as a Serializable extra; onCreate reads it back under the same key.
	 */
	public static void start(Activity pActivity, Order order) {
		Intent _Intent = new Intent(pActivity, PickTicketActivity.class);
		IntentHelper.putSerializable(_Intent, order, "ser_key_order");
		pActivity.startActivity(_Intent);
	}

	@Override
	public final BaseFrame createContentView() {
		titleBar = new TitleBar(activity, "取 票",  "");
		titleBar.inflateLayout(R.layout.activity_pick_ticket);		 
		return titleBar;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A failure while reading the order is only printed, and orderNo and tickCode then keep
		// their empty-string defaults unless they were already assigned.
		try {
			this.order = (Order) this.getIntent().getSerializableExtra("ser_key_order");
			this.orderNo = order.getOrder_no();
			this.tickCode = order.getTick_code();
		}catch (Exception e) {
			e.printStackTrace();
		}
		 
		qrCodeView = (ImageView) findViewById(R.id.ivQrCode);		 
		tickCodeText = (TextView) findViewById(R.id.tvSn);
		priceText = (TextView) findViewById(R.id.tvPrice);
		orderNoText =(TextView) findViewById(R.id.tvOrderNumber);		
		peopleCountText=  (TextView) findViewById(R.id.tvPeopleCount); 
		// 使用ZXing绑定二维码
		if (null != tickCode && !"".equals(tickCode)
				&& tickCode.length() > 0) {
			try {
				Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
				//设置字符集编码类型
				hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
				// ZXing encodes the code with a UTF-8 hint into a qrWidth by qrHeight matrix,
				// which is 200 by 200 by default.
				BitMatrix matrix = new QRCodeWriter().encode(tickCode,
						BarcodeFormat.QR_CODE, qrWidth, qrHeight, hints);
				// Pixels are stored row by row, so module (x=5, y=2) lands at index 2*200+5 = 405.
				int[] pixels = new int[qrWidth * qrHeight];
				for (int y = 0; y < qrHeight; y++) {
					for (int x = 0; x < qrWidth; x++) {
						if (matrix.get(x, y)) {
							pixels[y * qrWidth + x] = Color.BLACK;
						} else {
							pixels[y * qrWidth + x] = Color.WHITE;
						}
					}
				}
				Bitmap bitmap = Bitmap.createBitmap(qrWidth, qrHeight,
						Bitmap.Config.ARGB_8888);
				// The stride equals qrWidth because each row in the array is exactly one bitmap
				// row.
				bitmap.setPixels(pixels, 0, qrWidth, 0, 0, qrWidth, qrHeight);
				qrCodeView.setImageBitmap(bitmap);
			} catch (WriterException e) {
				e.printStackTrace();
			}
		}

		Order order = this.order;
	 
		tickCodeText.setText("自动取票码：" + order.getTick_code());
		orderNoText.setText("订单号：" + order.getOrder_no());
		// The people count is always shown as "1".
		String peopleCount="1";
		peopleCountText.setText(peopleCount);
		String price = order.getAmount();
		int index = price.lastIndexOf(".");
		if (index != -1) {
			price = price.substring(index);
			int length = price.length();

			if (length < 3) {
				price = order.getAmount() + "0";
			} else {
				price = order.getAmount();
			}
		}

		// The price text shown comes from getRealPrice, with a yuan suffix added.
		price = order.getRealPrice();
		priceText.setText(price + " 元");		 
		 
	}

}
