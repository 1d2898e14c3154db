// AUTO-STUB Stand-in for com.jetradarmobile.snowfall.SnowfallView.
package com.jetradarmobile.snowfall;

import snowflakes.SnowflakeParticle;

public class SnowfallView {
    public SnowflakeParticle[] N;

    public Object postInvalidateOnAnimation() {
        return null;
    }
}
