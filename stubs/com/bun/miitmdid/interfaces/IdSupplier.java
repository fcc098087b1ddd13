package com.bun.miitmdid.interfaces;

/** Stand-in for the MSA OAID SDK's IdSupplier (not served; the SDK is device native code). */
public interface IdSupplier {
    String getOAID();

    String getVAID();

    String getAAID();
}
