/*
 * Holds a view component's chain of parent components and its view, all set once by the
 * constructor in final fields.
 */
package ru.taltavia.faktura.multibank.util;

import android.view.View;

/**
 * The component of a view inside a fragment, which DaggerFakturaApp_HiltComponents_SingletonC builds
 * but does not hold (written by hand: no annotation processor runs). No binding of it is used, so it
 * only keeps its parents.
 */
final class ViewWithFragmentCImpl extends FakturaApp_HiltComponents.ViewWithFragmentC {
  final DaggerFakturaApp_HiltComponents_SingletonC singletonC;

  final FakturaApp_HiltComponents.ActivityRetainedC activityRetainedC;

  final FakturaApp_HiltComponents.ActivityC activityC;

  final FakturaApp_HiltComponents.FragmentC fragmentC;

  final View view;

  /**
   * Stores the references as given, with no null checks, from the application component down to
   * the fragment component.
   */
  ViewWithFragmentCImpl(DaggerFakturaApp_HiltComponents_SingletonC singletonC,
      FakturaApp_HiltComponents.ActivityRetainedC activityRetainedC,
      FakturaApp_HiltComponents.ActivityC activityC, FakturaApp_HiltComponents.FragmentC fragmentC,
      View view) {
    this.singletonC = singletonC;
    this.activityRetainedC = activityRetainedC;
    this.activityC = activityC;
    this.fragmentC = fragmentC;
    this.view = view;
  }
}
