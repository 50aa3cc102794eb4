/*
 * Shows the PRO offer in the custom message layout. Buy asks StoreBilling for the product and
 * writes the PRO file only when it reports a purchase; the second button closes.
 */
package com.soltevel.pro;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.StoreBilling;
import com.soltevel.config.R;
import com.soltevel.utils.Utils;

/**
 * Offers the PRO version. Buy asks the store; only a paid answer writes the PRO file.
 */
public class Billing extends Activity {
	static final String PRODUCT_PRO = "pro_version";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.custom_msgdialog);
		((TextView) findViewById(R.id.msgTitle)).setText("Upgrade PRO version");
		final TextView message = (TextView) findViewById(R.id.msgText);
		message.setText(R.string.MSG_ProStart);
		Button buy = (Button) findViewById(R.id.btn1);
		buy.setText("Buy");
		buy.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Utils.isPRO only checks that the PRO file exists, so its content, the product
				// id, is never read back. A failed purchase writes nothing and leaves any earlier
				// PRO file in place.
				if (StoreBilling.purchase(PRODUCT_PRO)) {
					Utils.writePrivateFile(Billing.this, "PRO", PRODUCT_PRO);
					message.setText("Thank you! PRO version is on.");
				}
				else
					message.setText("The purchase was not completed. You are using the free version.");
			}
		});
		findViewById(R.id.btn2).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}
}
