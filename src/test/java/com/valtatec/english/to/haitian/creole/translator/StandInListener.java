package com.valtatec.english.to.haitian.creole.translator;

import org.junit.runner.Description;
import org.junit.runner.notification.RunListener;

/** Surefire listener: starts the translation stand-in before any test (and any TLS use). */
public class StandInListener extends RunListener {
  @Override
  public void testRunStarted(Description description) {
    TranslationStandIn.start();
  }
}
