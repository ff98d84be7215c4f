package com.facebook.share.model;

/**
 * Stand-in for Facebook's SDK: content that the share dialog shows. Its bundle holds only the
 * values that are set, and is empty when nothing can be shared.
 */
public abstract class ShareContent implements ShareModel {
}
