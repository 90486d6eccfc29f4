package com.solrino.module_main.bus;

/**
 * A new skin was applied; views that take skin colours redraw.
 */
public class ApplySkinEvent {
}
