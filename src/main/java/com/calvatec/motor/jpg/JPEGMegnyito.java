package com.calvatec.motor.jpg;

/** A platform's JPEG opener, handed in by the start. */
public interface JPEGMegnyito {
}
