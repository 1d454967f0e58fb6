// Stand-in for the Qupai SDK's math helper (no registry serves the SDK): the Gaussian density ShaderGen uses.
package com.duanqu.qupai.utils;

public class MathUtil {

    public static double gaussian(float sigma, int x) {
        return Math.exp(-(double) x * x / (2.0 * sigma * sigma)) / (Math.sqrt(2 * Math.PI) * sigma);
    }
}
