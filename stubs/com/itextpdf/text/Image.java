// Stand-in for iText's Image (com.itextpdf.text): only the type of an unused field, so it has no members.
package com.itextpdf.text;

public class Image {
}
