// Stand-in for the PPTV game SDK's pay result; not the real SDK.
package com.pptv.vassdk.agent.model;

public class PayResult {
}
