/*
 * Converts the accelerometer's z-axis gravity reading into a tilt angle in degrees, from 0 at +9.8
 * to 180 at -9.8.
 */
package com.hzy.tvmao.utils;

import android.hardware.Sensor;
import android.hardware.SensorEvent;

public class GravityAngle {
    /**
     *
     * @param z z轴的Gravity值
     * @return 转化后的角度(0-180)
     */
    public static float gravityToDegrees(float z) {
        // 临界点
        if(z > 9.8f){
            // Clamping keeps z/9.8 within [-1, 1], where acos is defined; a reading of 10.2 would
            // otherwise give NaN. Example: z = 0 gives acos(0), which is 90 degrees.
            z = 9.8f;
        }else if(z < -9.8f){
            z = -9.8f;
        }
        return (float) (Math.acos(z/9.8f) * 180.0/Math.PI);
    }

    /**
     *
     * @param event 传感器事件
     * @return 转化后的角度(0-180)，非加速度传感器时为null
     *
     */
    public static Float getTiltAngle(SensorEvent event) {
        if(event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
			// 获取在Z轴的重力值
            float z = event.values[2];
            return gravityToDegrees(z);
        }
        return null;
    }
}
