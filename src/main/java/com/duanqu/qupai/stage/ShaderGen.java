/*
 * Builds a one-dimensional Gaussian blur shader. getGaussian computes normalized weights,
 * Gaussian1D hands them to the Convolve1D base, then wraps the base's shader code with main
 * functions that call the base's function by name.
 */
package com.duanqu.qupai.stage;

import com.duanqu.qupai.utils.MathUtil;

import java.util.Arrays;

public class ShaderGen {

    /**
     * Returns the centre weight plus one side, up to n + 1 taps.
     */
    private static float[] getGaussian(float sigma, int n) {

        float[] C = new float[n + 1];

        for(int i = 0; i < C.length; ++i) {

            C[i] = (float) MathUtil.gaussian(sigma, i);

            if(C[i] == 0) {
                // Stops at the first zero weight, so later taps, which would add nothing, are
                // dropped.
                C = Arrays.copyOf(C, i);
                break;
            }
        }

        float t = C[0];

        for(int i = 1; i < C.length; ++i) {

            // Side taps count twice because they apply on both sides. For example, [0.4, 0.2, 0.1]
            // gives t = 1.0, so the full kernel sums to 1.
            t += C[i] * 2;
        }

        for(int i = 0; i < C.length; ++i) {

            C[i] /= t;
        }

        return C;
    }

    public static final class Gaussian1D extends Convolve1D {

        /**
         * Name of the sampler uniform used in the fragment shader; set it before createFS.
         */
        public String textureIn = "sTexture";

        public void configure(float sigma, int nRadius, int nTexCoord) {

            final float[] coeffs = getGaussian(sigma, nRadius);

            setSymmetricPositive(coeffs, nTexCoord);
        }

        @Override
        public String createFS() {

            String prologue = "precision mediump float;\n";

            // The alpha is fixed at 1.0, so the blur only affects colour.
            String main = "uniform sampler2D " + textureIn + ";\n"
                    + "void main()\n{\n"
                    + "  gl_FragColor = vec4("+ name + "("+ textureIn + "), 1.0);\n"
                    + "}\n";

            String convolve = super.createFS();

            return prologue + convolve + main;
        }

        @Override
        public String createVS() {

            final String c = super.createVS();

            // main passes the texture coordinate to the base's function named by name.
            String main = "uniform   mat4 uPositionTransform;\n"
                    + "attribute vec2 aTexCoord0;\n"
                    + "attribute vec2 aPosition;\n"
                    + "void main() {\n"
                    + "  gl_Position = uPositionTransform * vec4(aPosition, 0, 1);\n"
                    + "  " + name + "(aTexCoord0);\n"
                    + "}\n";

            return c + main;
        }

    }
}
