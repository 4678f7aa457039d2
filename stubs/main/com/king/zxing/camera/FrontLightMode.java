// Stand-in for com.king.zxing 1.x (not served by any registry): when the torch is lit while scanning.
package com.king.zxing.camera;

public enum FrontLightMode {
    ON,
    AUTO,
    OFF
}
