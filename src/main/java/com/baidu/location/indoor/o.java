/*
 * Smooths a stream of location fixes and keeps state for a correction step. Each fix passed to
 * a(BDLocation) becomes the current point d, sets e only once per reset, and is folded into the
 * smoothed copy j. The private a(b) returns a weighted correction whose summed and previous-error
 * vectors persist between calls. b() clears these but keeps j and c.
 */
package com.baidu.location.indoor;

import android.location.Location;
import android.os.Handler;

import com.baidu.location.BDLocation;

public class o {
    a a;
    BDLocation c;
    long b = 450;
    private b d = null;
    b e = null;
    /**
     * f and h hold the error before last and the last error for the difference term, and i sums
     * every error since the last reset.
     */
    private b f = new b();
    private b g = new b();
    private b h = new b();
    private b i = new b();
    BDLocation j = null;
    long k = -1;
    private boolean l = false;
    Handler m = new Handler();
    private Runnable n = new p(this);
    Runnable o = new q_2(this);

    // Correction from the proportional, accumulated and differential parts of the position error
    private b a(b vec2) {
        // Returns null until a fix has arrived, since d starts null and b() sets it back to null.
        b currentPoint = this.d;
        if (currentPoint == null || vec2 == null) {
            return null;
        }
        b subtract = currentPoint.a(vec2);
        this.i = this.i.b(subtract);
        // The difference term uses the two errors stored by earlier calls, not the current one, so
        // it lags one call and is zero on the first call after a reset.
        b subtract2 = this.h.a(this.f);
        this.f = new b(this.h);
        this.h = new b(subtract);
        // Example after a reset with d=(1,1) and vec2=(0.5,0.5): the error is (0.5,0.5), i becomes
        // (0.5,0.5) and the difference term is zero, so the result is (0.1+0.005) = (0.105,0.105).
        return subtract.a(0.2d).b(this.i.a(0.01d)).b(subtract2.a(-0.02d));
    }

    public void a() {
        if (this.l) {
            this.l = false;
            this.m.removeCallbacks(this.o);
            b();
        }
    }

    public void a(long j) {
        this.b = j;
    }

    public synchronized void a(BDLocation bDLocation) {
        double latitude = bDLocation.getLatitude();
        double longitude = bDLocation.getLongitude();
        this.c = bDLocation;
        this.d = new b(latitude, longitude);
        if (this.e == null) {
            this.e = new b(latitude, longitude);
        }
        if (this.j == null) {
            this.j = new BDLocation(bDLocation);
        } else {
            double latitude2 = this.j.getLatitude();
            double longitude2 = this.j.getLongitude();
            double latitude3 = bDLocation.getLatitude();
            double longitude3 = bDLocation.getLongitude();
            float[] fArr = new float[2];
            // fArr[0] receives the distance in metres between the smoothed point and the new fix.
            Location.distanceBetween(latitude2, longitude2, latitude3, longitude3, fArr);
            // Jumps over 10 m are taken as they are, smaller moves are averaged
            if (fArr[0] > 10.0f) {
                this.j.setLatitude(latitude3);
                this.j.setLongitude(longitude3);
            } else {
                // Example: a smoothed latitude of 30.0 and a fix at 30.00002, about 2 m away, give
                // 30.00001.
                this.j.setLatitude((latitude2 + latitude3) / 2.0d);
                this.j.setLongitude((longitude2 + longitude3) / 2.0d);
            }
        }
    }

    public void b() {
        this.k = -1;
        this.e = null;
        this.d = null;
        this.f = new b();
        this.g = new b();
        this.h = new b();
        this.i = new b();
    }

    public boolean c() {
        return this.l;
    }

    /**
     * Two-component vector whose operations always return a new instance and leave both operands
     * unchanged.
     */
    class b {
        public double a = 0.0d;
        public double b = 0.0d;

        public b() {
        }

        public b(double d, double d2) {
            this.a = d;
            this.b = d2;
        }

        public b(b vec2) {
            this.a = vec2.a;
            this.b = vec2.b;
        }

        public b a(double d) {
            return new b(this.a * d, this.b * d);
        }

        public b a(b vec2) {
            return new b(this.a - vec2.a, this.b - vec2.b);
        }

        public b b(b vec2) {
            return new b(this.a + vec2.a, this.b + vec2.b);
        }

        public boolean b(double d) {
            // Both components must be nonzero and below d in magnitude, so (0.5,-0.3) with d=1
            // passes and (0,0.5) fails.
            return Math.abs(this.a) > 0.0d && Math.abs(this.a) < d && Math.abs(this.b) > 0.0d && Math.abs(this.b) < d;
        }
    }

    public interface a {
        void a(BDLocation bDLocation);
    }
}
