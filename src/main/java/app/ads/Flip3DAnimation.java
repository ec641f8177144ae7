/*
 * Rotates a view about the X axis from a start angle to an end angle, using a Camera to build the
 * 3D matrix for each frame around a pivot point.
 */
package app.ads;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class Flip3DAnimation extends Animation {
	private Camera camera;
	private final float fromDegrees;
	private final boolean fillAfter; // true
	private final float pivotX;
	private final float pivotY;
	private final float toDegrees;
	private final float zOffset; // 0.0f
	
	public Flip3DAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY) {
		this.fromDegrees = fromDegrees;
		this.toDegrees = toDegrees;
		this.pivotX = pivotX;
		this.pivotY = pivotY;
		this.zOffset = 0.0f;
		this.fillAfter = true;
	}
	
	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) {
		super.initialize(width, height, parentWidth, parentHeight);
		// The Camera is made here, not in the constructor, so applyTransformation depends on
		// initialize having run first.
		this.camera = new Camera();
	}
	
	@Override
	protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
		// Linear interpolation between the two angles, e.g. from 0 to 90 at time 0.5 gives 0 + 90
		// * 0.5 = 45 degrees.
		float degree = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
		float pivotX = this.pivotX;
		float pivotY = this.pivotY;
		Camera camera = this.camera;
		Matrix matrix = transformation.getMatrix();
		// Save and restore keep each frame's rotation from adding onto the camera state left by
		// the previous frame.
		camera.save();
		camera.translate(0.0f, 0.0f, this.zOffset * interpolatedTime);
		camera.rotateX(degree);
		camera.getMatrix(matrix);
		camera.restore();
		// Shifting by minus the pivot before the rotation and back after it makes the view turn
		// about (pivotX, pivotY) rather than its top-left corner.
		matrix.preTranslate(-pivotX, -pivotY);
		matrix.postTranslate(pivotX, pivotY);
	}
}
