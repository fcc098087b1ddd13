/*
 * Empty class with no fields or methods.
 */
package com.faceunity.app.entity;

public class BeautyParameter {
}
