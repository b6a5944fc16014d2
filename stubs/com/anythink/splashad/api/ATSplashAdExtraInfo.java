package com.anythink.splashad.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): extra info of a splash dismiss. */
public class ATSplashAdExtraInfo {
}
