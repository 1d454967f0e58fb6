/*
 * Declares an empty class; instances carry no fields or behaviour.
 */
package com.briririx.ui.bean;

public class CommentResult {
}
