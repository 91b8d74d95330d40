// Stand-in for the GDT ad SDK's ADSize: the requested size of a native express ad, in dp
// (-1 = full width, -2 = height of the content).
package com.qq.e.ads.nativ;

public class ADSize {

    final int width;
    final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
