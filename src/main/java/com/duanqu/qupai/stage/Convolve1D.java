package com.duanqu.qupai.stage;

import java.util.Locale;

public class Convolve1D {

    /**
     * The coefficients are cloned because optimizeSymmetricPositive rewrites them in place. An
     * empty array fails with an index error there.
     */
    public void setSymmetricPositive(float[] coeffs, int texCoordArrayLength) {
        _Offsets = new float[coeffs.length];
        _Coeffs = coeffs.clone();
        _TexCoordArrayBudget = texCoordArrayLength;

        optimizeSymmetricPositive(_Coeffs, _Offsets);
    }

    public String name = "Convolve1D";
    public String vTexCoord = "vConvolve1DTexCoord";

    public String interfacePrecision = "";

    public String colorPrecision = "mediump";

    /**
     * the coordinate step on x axis.
     */
    public float stepX = 1;

    /**
     * the coordinate step on y axis.
     */
    public float stepY = 0;

    public String createVS() {

        final int n = getTexCoordArrayLength();

        StringBuilder sb = new StringBuilder();

        sb.append("varying " + interfacePrecision + " vec2 " + vTexCoord + "[" + n + "];\n");

        sb.append("void " + name + "(vec2 o)\n");

        sb.append("{\n");

        for(int i = 0; i < n; ++i) {

            final float x = _Offsets[i];

            // Locale.US keeps a dot as the decimal separator, which GLSL requires.
            final String pX = String.format(Locale.US, "%f", stepX * x);

            final String pY = String.format(Locale.US, "%f", stepY * x);

            sb.append("  " + vTexCoord + "[" + i + "] = o + vec2("
                    + pX
                    + ", "
                    + pY
                    + ");\n");
        }
        sb.append("}\n");


        return sb.toString();
    }

    public String createFS() {

        final int n = getTexCoordArrayLength();

        StringBuilder sb = new StringBuilder();

        sb.append("varying " + interfacePrecision + " vec2 " + vTexCoord + "[" + n + "];\n");

        sb.append(colorPrecision + " vec3 " + name + "(" + colorPrecision + " sampler2D sampler)\n");

        sb.append("{\n");

        sb.append("  " + colorPrecision + " vec3 color = vec3(0.0, 0.0, 0.0);\n");

        for(int i = 0; i < n; ++i) {

            final String c = String.format(Locale.US, "%f",_Coeffs[i]);

            final String o = vTexCoord + "[" + i + "]";

            sb.append("  color += texture2D(sampler, " + o + ").rgb * " + c + ";\n");

        }

        // samples beyond the varying budget are offset from the first varying
        final int k = 0;

        // Samples past the varying budget reuse vTexCoord[0] and add the rest of their offset in
        // the fragment shader.
        for(int i = n; i < _Offsets.length; ++i) {

            final String c = String.format(Locale.US, "%f",_Coeffs[i]);

            final float x = _Offsets[i] - _Offsets[k];

            final String pX = String.format(Locale.US, "%f", stepX * x);

            final String pY = String.format(Locale.US, "%f", stepY * x);

            final String o = vTexCoord + "[" + k + "]"
                    + " + vec2("
                    + pX
                    + ","
                    + pY
                    + ")";

            sb.append("  color += texture2D(sampler, " + o + ").rgb * " + c + ";\n");
        }

        sb.append("  return color;\n");

        sb.append("}\n");

        return sb.toString();
    }

    private float[] _Offsets;

    private float[] _Coeffs;

    private int _TexCoordArrayBudget;

    private int getTexCoordArrayLength() {

        return Math.min(_TexCoordArrayBudget, _Offsets.length);
    }

    /**
     * Merges each pair of adjacent taps into one sample between them, weighted by their sum. With
     * linear texture filtering, one read then covers both taps. For even length, C[0] is halved
     * because the centre tap is read by both X[0] and its mirror. For example, {0.4,0.3} gives
     * C={0.5,0.5} and X={0.6,-0.6}.
     */
    private static void optimizeSymmetricPositive(float[] C, float[] X) {

        final int n = C.length;

        // optimize even length case
        int k;
        if(n % 2 == 0) {

            k = 0;

            C[0] /= 2.f;

        } else {

            k = 1;

            X[0] = 0;
        }

        for(int i = k; i < C.length; i += 2) {

            // A pair summing to zero makes x NaN.
            final float c =  C[i] + C[i+1];

            // fill X[i], X[i+1]
            final float x = (float) i + (C[i+1]) / c;

            C[i] = c;
            C[i+1] = c;

            X[i] = x;
            X[i+1] = - x;
        }
    }

}
