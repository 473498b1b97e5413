package com.kwad.components.ad.reward;

/**
 * The reward page's state that its handlers share: the reward's fraud check (0 not checked, 2
 * passed, 3 found fraudulent) and its code.
 */
public class RewardCallerContext {
    public int fraudVerifyState;
    public int fraudVerifyCode;
}
