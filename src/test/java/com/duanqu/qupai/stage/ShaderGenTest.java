/*
 * Checks the GLSL text that ShaderGen.Gaussian1D writes. The blur weights found in the fragment
 * shader must add up to one, and numbers must stay in dot notation when the default locale uses a
 * decimal comma.
 */
package com.duanqu.qupai.stage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;

public class ShaderGenTest {

    @Test
    public void gaussianKernelWeightsSumToOne() {
        ShaderGen.Gaussian1D blur = new ShaderGen.Gaussian1D();
        blur.configure(2f, 4, 8);

        String fs = blur.createFS();
        assertTrue(fs.contains("uniform sampler2D sTexture;"));
        // Each tap scales a sample's .rgb by a literal weight; the regex gathers those weights, 5
        // of them for this configuration.
        Matcher m = Pattern.compile("\\.rgb \\* ([0-9.]+);").matcher(fs);
        float sum = 0;
        int taps = 0;
        while (m.find()) {
            sum += Float.parseFloat(m.group(1));
            taps++;
        }
        assertEquals(5, taps);
        assertEquals(1f, sum, 1e-4f);
        assertTrue(blur.createVS().contains("Convolve1D(aTexCoord0);"));
    }

    @Test
    public void numbersKeepTheirPointUnderACommaLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            ShaderGen.Gaussian1D blur = new ShaderGen.Gaussian1D();
            blur.configure(2f, 4, 2); // more taps than varyings: offsets in the fragment shader too
            String shaders = blur.createVS() + blur.createFS();
            // Under the German locale, a float formatted with six decimals would read like
            // 0,123456, which is not a GLSL number. The finally block restores the locale for
            // later tests.
            assertFalse(shaders, Pattern.compile("\\d,\\d{6}").matcher(shaders).find());
            assertTrue(shaders, shaders.contains(" + vec2("));
        } finally {
            Locale.setDefault(before);
        }
    }
}
