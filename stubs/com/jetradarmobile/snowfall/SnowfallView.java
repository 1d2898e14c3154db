// Stands in for jetradar android-snowfall's SnowfallView: white flakes drifting down over the
// view; N holds the flakes (a flake that is not falling stays where it is).
package com.jetradarmobile.snowfall;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

import particles.SnowflakeParticle;

public class SnowfallView extends View {
    public SnowflakeParticle[] N;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Random random = new Random();

    public SnowfallView(Context context, AttributeSet attrs) {
        // The attributes go only to View; the library's SnowfallView reads its flake count and
        // look from them, while this stub always makes 60 random flakes.
        super(context, attrs);
        paint.setColor(Color.WHITE);
        N = new SnowflakeParticle[60];
        for (int i = 0; i < N.length; i++) {
            N[i] = new SnowflakeParticle();
            N[i].x = random.nextFloat();
            N[i].y = random.nextFloat();
            N[i].speed = 0.002f + random.nextFloat() * 0.004f;
            N[i].size = 2f + random.nextFloat() * 4f;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean moving = false;
        for (SnowflakeParticle flake : N) {
            if (flake.falling) {
                flake.y = flake.y + flake.speed > 1f ? 0f : flake.y + flake.speed;
                moving = true;
            }
            canvas.drawCircle(flake.x * getWidth(), flake.y * getHeight(), flake.size, paint);
        }
        if (moving) {
            postInvalidateDelayed(16);
        }
    }
}
