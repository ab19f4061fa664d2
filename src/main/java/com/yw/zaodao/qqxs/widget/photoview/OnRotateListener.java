/*
 * Package-private callback that reports a rotation by deltaAngle around the pivot px, py.
 */
package com.yw.zaodao.qqxs.widget.photoview;

interface OnRotateListener {

	void onRotate(float deltaAngle,float px,float py);
}
