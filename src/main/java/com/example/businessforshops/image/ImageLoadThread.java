/*
 * Background thread that waits 200 ms and then asks its MainImageActivity to open CropActivity; an
 * interruption or any other failure is only printed.
 */
package com.example.businessforshops.image;

final class ImageLoadThread extends Thread {
    final MainImageActivity activity;

    ImageLoadThread(MainImageActivity activity) {
	super();
	this.activity = activity;
    }

    public final void run() {
	try {
	    sleep(200);
	    this.activity.startActivityOf(CropActivity.class);
	} catch (Exception e) {
	    e.printStackTrace();
	}
    }
}
