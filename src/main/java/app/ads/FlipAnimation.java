/*
 * Animates a view turning about the vertical axis. On each frame the angle moves linearly from the
 * start degrees to the end degrees, and a Camera turns that rotation into the frame's matrix about
 * the given center. initialize creates the Camera, so applyTransformation relies on the animation
 * framework calling initialize first.
 */
package app.ads;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/** 
 * Rotates around the Y axis between two angles about the given center
 *
 */
public final class FlipAnimation extends Animation  { 

    public FlipAnimation(float fromDegrees, float toDegrees, float centerX, float centerY) { 
        this.fromDegrees = fromDegrees; 
        this.toDegrees = toDegrees; 
        this.centerX = centerX; 
        this.centerY = centerY; 
        this.depth = 0.0F; 
        this.flipEnabled = true; 
    } 
	
	@Override
	public final void initialize(int width, int height, int parentWidth, int parentHeight) { 
		super.initialize(width, height, parentWidth, parentHeight); 
		camera = new Camera(); 
    } 
	
	@Override 
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        final float fromDegrees = this.fromDegrees; 
        // Linear interpolation: going from 0 to 90 degrees, time 0.5 gives 45.
        float degrees = fromDegrees + (toDegrees - fromDegrees) * interpolatedTime; 
        final float centerX = this.centerX; 
        final float centerY = this.centerY; 
        final Camera camera = this.camera; 
        final Matrix matrix = t.getMatrix(); 
        // save and restore keep each frame's rotation from adding onto the camera state left by
        // the previous frame.
        camera.save(); 
        final float depth = this.depth; 
        camera.translate(0.0F, 0.0F, depth * interpolatedTime); 
        camera.rotateY(degrees); 
        camera.getMatrix(matrix); 
        camera.restore(); 
        // Moves the pivot to the origin before the rotation and back after it, so the turn happens
        // about centerX, centerY instead of the top-left corner.
        matrix.preTranslate(-centerX, -centerY); 
        matrix.postTranslate(centerX, centerY); 
    } 

    private Camera camera; 
    private final boolean flipEnabled;
    private final float centerX; 
    private final float centerY; 
    private final float depth; 
    private final float fromDegrees; 
    private final float toDegrees; 
}
