/*
 * Lets a Hilt component inject dependencies into an OnboardingActivity instance.
 */
package com.valmelor.amadz.ui.onboarding;

public interface OnboardingActivity_GeneratedInjector {
  void injectOnboardingActivity(OnboardingActivity activity);
}
