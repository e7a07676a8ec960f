/*
 * Lists the five onboarding pages in display order, each pairing a drawable resource id for its
 * image with a string resource id for its text, both fixed when the constant is created.
 */
package com.privivia.braintrainingapp23.models;

import com.privivia.braintrainingapp23.R;

public enum OnboardingPage {
    PAGE_1(R.drawable.bt_onboarding_img_onboarding_1, R.string.onboarding_text_1),
    PAGE_2(R.drawable.bt_onboarding_img_onboarding_2, R.string.onboarding_text_2),
    PAGE_3(R.drawable.bt_onboarding_img_onboarding_3, R.string.onboarding_text_3),
    PAGE_4(R.drawable.bt_onboarding_img_onboarding_4, R.string.onboarding_text_4),
    PAGE_5(R.drawable.bt_onboarding_img_onboarding_5, R.string.onboarding_text_5);

    private final int imageRes;
    private final int textRes;

    OnboardingPage(int imageRes, int textRes) {
        this.imageRes = imageRes;
        this.textRes = textRes;
    }

    public final int getImageRes() {
        return imageRes;
    }

    public final int getTextRes() {
        return textRes;
    }
}
