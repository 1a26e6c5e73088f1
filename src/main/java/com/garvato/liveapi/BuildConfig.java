package com.garvato.liveapi;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
}
