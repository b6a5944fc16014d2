package com.anythink.core.api;

/** Stand-in for the ad mediation SDK (stubs/, see README): download confirmation info, never sent by the stand-in. */
public class ATNetworkConfirmInfo {
}
