/*
 * Turns SVG-style path data into an Android Path; each segment holds one command letter plus a
 * float array of its arguments. toPath walks the segments in order and carries the current point,
 * the last control point and the subpath start in a six-float state from one segment to the next.
 * Smooth curves and closes refer back through that state. Arc commands are handed to
 * addArcAsCubics, which finds the ellipse centre and draws the arc as cubic Bézier pieces of at
 * most 45 degrees each.
 */
package app.svgpath;

import android.graphics.Path;

import diagram.DiagramUtils;

public final class PathSegment {
    /**
     * Upper case is read as absolute coordinates and lower case as relative ones by toPath; a
     * letter toPath does not handle draws nothing.
     */
    public char command;
    /**
     * Holds the arguments for one or more repeats of the command, back to back in groups whose
     * size toPath picks from the letter, e.g. 7 per arc and 6 per cubic.
     */
    public final float[] params;

    public PathSegment(char command, float[] params) {
        this.command = command;
        this.params = params;
    }

    public PathSegment(PathSegment src) {
        this.command = src.command;
        this.params = DiagramUtils.copyOf(src.params, src.params.length);
    }

    /*
     * Approximates an elliptical arc with cubic Bézier curves and appends them to the path.
     */
    public static void addArcAsCubics(Path path, float startX, float startY,
                                       float endX, float endY,
                                       float rx, float ry,
                                       float rotationDegrees,
                                       boolean largeArcFlag, boolean sweepFlag) {
        final double radians = Math.toRadians(rotationDegrees);
        final double cosRotation = Math.cos(radians);
        final double sinRotation = Math.sin(radians);

        // Rotate each endpoint by minus the rotation and divide by the radii, so the ellipse
        // becomes a unit circle; the centre search below works in this transformed space.
        double tempDividend1 = (startX * cosRotation) + (startY * sinRotation), tempDivisor1 = rx;
        final double startXTransformed = tempDividend1 / tempDivisor1;

        double tempDividend2 = (-startX * sinRotation) + (startY * cosRotation), tempDivisor2 = ry;
        final double startYTransformed = tempDividend2 / tempDivisor2;

        double tempDividend3 = (endX * cosRotation) + (endY * sinRotation), tempDivisor3 = rx;
        final double endXTransformed = tempDividend3 / tempDivisor3;

        double tempDividend4 = (-endX * sinRotation) + (endY * cosRotation), tempDivisor4 = ry;
        final double endYTransformed = tempDividend4 / tempDivisor4;

        final double deltaXTransformed = startXTransformed - endXTransformed;
        final double deltaYTransformed = startYTransformed - endYTransformed;

        final double transformedMidX = (startXTransformed + endXTransformed) / 2;
        final double transformedMidY = (startYTransformed + endYTransformed) / 2;

        final double squareDistance = (deltaXTransformed * deltaXTransformed) + (deltaYTransformed * deltaYTransformed);
        // Endpoints that coincide in transformed space give no arc, so nothing is added to the
        // path.
        if (squareDistance == 0) {
            return;
        }
        // For a unit circle, the centre lies at distance √(1 − d²/4) from the chord midpoint,
        // where d is the chord length; written as scaleFactor·d this gives scaleFactor² = 1/d² −
        // 1/4.
        final double scaleFactorSquared = 1 / squareDistance - 0.25;
        if (scaleFactorSquared < 0) {
            // Radii too small to span the chord: scale them by just over half the transformed
            // chord and retry. Example: chord 4 gives scale ≈ 2.00001, the new chord is ≈ 1.99999
            // and the square term becomes slightly positive.
            float scale = (float) (Math.sqrt(squareDistance) / 1.99999);
            addArcAsCubics(path, startX, startY, endX, endY, rx * scale, ry * scale, rotationDegrees, largeArcFlag, sweepFlag);
            return;
        }
        final double scaleFactor = Math.sqrt(scaleFactorSquared);
        // The centre sits on the chord's perpendicular through the midpoint; (−AY, AX) is the
        // scaled chord turned a quarter turn, and whether the two flags agree picks the side.
        double tempTransformedAX = scaleFactor * deltaXTransformed, tempTransformedAY = scaleFactor * deltaYTransformed;
        double centerXTransformed, centerYTransformed;
        if (largeArcFlag == sweepFlag) {
            centerXTransformed = transformedMidX - tempTransformedAY;
            centerYTransformed = transformedMidY + tempTransformedAX;
        } else {
            centerXTransformed = transformedMidX + tempTransformedAY;
            centerYTransformed = transformedMidY - tempTransformedAX;
        }

        // Angles of both endpoints around the centre, still measured in the unit-circle space.
        double startAngle = Math.atan2((startYTransformed - centerYTransformed), (startXTransformed - centerXTransformed));
        final double endAngle = Math.atan2((endYTransformed - centerYTransformed), (endXTransformed - centerXTransformed));

        double sweep = endAngle - startAngle;

        if (sweepFlag != (sweep >= 0)) { // Turn the sweep in the direction given by the sweep flag
            // Example: a computed sweep of −π/2 with the sweep flag set becomes 3π/2, going the
            // other way round the circle.
            if (sweep > 0) {
                sweep -= (2 * Math.PI);
            } else {
                sweep += (2 * Math.PI);
            }
        }

        // Bring the centre back to caller coordinates: scale by the radii, then rotate by the
        // positive rotation.
        double tempCenterX = centerXTransformed * rx, tempCenterY = centerYTransformed * ry;
        final double centerX = (tempCenterX * cosRotation) - (tempCenterY * sinRotation);
        final double centerY = (tempCenterY * cosRotation) + (tempCenterX * sinRotation);

        // Each piece covers at most π/4. Example: a sweep of 3π/2 gives 6 pieces and a sweep of
        // 0.1 gives 1.
        final int segments = (int) Math.ceil(Math.abs(sweep * 4 / Math.PI));

        // The first piece starts from startX, startY; no moveTo is issued here, so the path's
        // current point is expected to be there already.
        double tempCurrentX = startX, tempCurrentY = startY;
        // These repeat the cosine and sine of the ellipse rotation, not of startAngle.
        final double cosAngleStart = Math.cos(radians);
        final double sinAngleStart = Math.sin(radians);
        final double cosStartAngle = Math.cos(startAngle);
        final double sinStartAngle = Math.sin(startAngle);

        // Starting tangent
        double xTangentSin = -rx * cosAngleStart * sinStartAngle, xTangentCos = ry * sinAngleStart * cosStartAngle;
        double yTangentSin = -rx * sinAngleStart * sinStartAngle, yTangentCos = ry * cosAngleStart * cosStartAngle;
        // This is the derivative, with respect to θ, of the rotated ellipse point (rx·cosθ,
        // ry·sinθ) at θ = startAngle; it is not normalised, so its length scales with the radii.
        double dxStart = xTangentSin - xTangentCos, dyStart = yTangentSin + yTangentCos;

        // anglePerSegment carries the sign of sweep, so the pieces run in the direction chosen
        // above.
        final double anglePerSegment = sweep / segments;
        for (int i = 0; i < segments; i++) {
            final double segmentEndAngle = startAngle + anglePerSegment;
            double sinEndAngle = Math.sin(segmentEndAngle), cosEndAngle = Math.cos(segmentEndAngle);
            // The next point on the ellipse at segmentEndAngle, in caller coordinates.
            double tempNextX = (rx * cosAngleStart * cosEndAngle) + centerX - (ry * sinAngleStart * sinEndAngle);
            double tempNextY = (rx * sinAngleStart * cosEndAngle) + centerY + (ry * cosAngleStart * sinEndAngle);
            final double nextX = tempNextX, nextY = tempNextY;
            // The tangent at the piece's end, in the same form as the start tangent; it becomes
            // the next piece's start tangent.
            final double dxEnd = -rx * cosAngleStart * sinEndAngle - ry * sinAngleStart * cosEndAngle;
            final double dyEnd = -rx * sinAngleStart * sinEndAngle + ry * cosAngleStart * cosEndAngle;

            // Length factor of the control points for this segment
            double angle = segmentEndAngle - startAngle;
            double tan = Math.tan(angle / 2);
            // Example: for a piece of π/4, tan(π/8) ≈ 0.414 gives d ≈ (√4.515 − 1)·0.707/3 ≈
            // 0.265, so on a circle each control point sits about 0.265·radius along its tangent.
            double d = (Math.sqrt(tan * 3.0 * tan + 4.0) - 1.0) * Math.sin(angle) / 3.0;

            // Make the curve
            path.rLineTo(0, 0);
            path.cubicTo( // Control points are calculated from the equations above
                (float)(tempCurrentX + (d * dxStart)),
                (float)(tempCurrentY + (d * dyStart)),
                (float)(nextX - (d * dxEnd)),
                (float)(nextY - (d * dyEnd)),
                (float)(nextX),
                (float)(nextY)
            );

            // This piece's end point, angle and tangent seed the next piece.
            tempCurrentX = nextX;
            tempCurrentY = nextY;
            startAngle = segmentEndAngle;
            dxStart = dxEnd;
            dyStart = dyEnd;
        }
    }


    /**
     * Replays the segments into path in array order, consuming each segment's arguments in groups.
     * After each group, x and y hold the current point, xC and yC the last control point used for
     * smooth reflection, and xM and yM the start of the current subpath. Relative commands add to
     * x and y and use Android's r-prefixed calls.
     */
    public static void toPath(PathSegment[] segments, Path path) {
        // Starting as 'm' means a leading smooth curve finds no earlier curve and uses the current
        // point as its reflected control point.
        char prevCommand = 'm';

        float[] state = new float[6]; // 0, 1, 2, 3, 4, 5 === x, y, xC, yC, xM, yM where c is the previous curve control point

        // Loop through all the segments
        for (int i = 0; i < segments.length; i++) {
            char command = segments[i].command;

            // Copy the carried state into locals; they are written back after this segment's
            // groups.
            float x = state[0];
            float y = state[1];
            float xC = state[2];
            float yC = state[3];
            float xM = state[4];
            float yM = state[5];

            float xc1, yc1, xc, yc;
            int dataIncrement;

            switch (command) {
                case 'A':
                case 'a':
                    dataIncrement = 7;
                    break;

                case 'C':
                case 'c':
                    dataIncrement = 6;
                    break;

                case 'Z':
                case 'z':
                    // Closing returns to the subpath start and resets the current and control
                    // points there, then falls through to the default group size of 2; a Z with no
                    // arguments runs no groups.
                    path.close();
                    path.moveTo(xM, yM);
                    xC = x = xM;
                    yC = y = yM;
                // Letters not listed elsewhere, including M, m, L, l, T and t, take their
                // arguments in pairs.
                default:
                    dataIncrement = 2;
                    break;

                case 'H':
                case 'V':
                case 'h':
                case 'v':
                    dataIncrement = 1;
                    break;
                case 'Q':
                case 'S':
                case 'q':
                case 's':
                    dataIncrement = 4;
                    break;
            }

            // An empty params array draws nothing for this segment. Example: an 'L' with 6 floats
            // draws three lines.
            for (int j = 0; j < segments[i].params.length; j += dataIncrement) {
                switch (command) {
                    case 'm': // Relative moveTo (Starting point)
                        x += segments[i].params[j + 0];
                        y += segments[i].params[j + 1];

                        // Only the first pair (j == 0) moves and records the subpath start; later
                        // pairs draw on from it.
                        if (j > 0) {
                            // Draw a line if multiple points are included
                            path.rLineTo(segments[i].params[j + 0], segments[i].params[j + 1]);
                        } else {
                            path.rMoveTo(segments[i].params[j + 0], segments[i].params[j + 1]);
                            xM = x;
                            yM = y;
                        }
                        break;
                    case 'M': // Absolute moveTo (Starting point)
                        x = segments[i].params[j + 0];
                        y = segments[i].params[j + 1];

                        if (j > 0) {
                            // Draw a line if multiple points are included
                            path.lineTo(segments[i].params[j + 0], segments[i].params[j + 1]);
                        } else {
                            path.moveTo(segments[i].params[j + 0], segments[i].params[j + 1]);
                            xM = x;
                            yM = y;
                        }
                        break;
                    case 'l': // Relative lineTo
                        path.rLineTo(segments[i].params[j + 0], segments[i].params[j + 1]);
                        x += segments[i].params[j + 0];
                        y += segments[i].params[j + 1];
                        break;
                    case 'L': // Absolute lineTo
                        path.lineTo(segments[i].params[j + 0], segments[i].params[j + 1]);
                        x = segments[i].params[j + 0];
                        y = segments[i].params[j + 1];
                        break;
                    case 'h': // Relative horizontal lineTo
                        path.rLineTo(segments[i].params[j + 0], 0);
                        x += segments[i].params[j + 0];
                        break;
                    case 'H': // Absolute horizontal lineTo
                        path.lineTo(segments[i].params[j + 0], y);
                        x = segments[i].params[j + 0];
                        break;
                    case 'v': // Relative vertical lineTo
                        path.rLineTo(0, segments[i].params[j + 0]);
                        y += segments[i].params[j + 0];
                        break;
                    case 'V': // Absolute vertical lineTo
                        path.lineTo(x, segments[i].params[j + 0]);
                        y = segments[i].params[j + 0];
                        break;
                    case 'c': // Relative cubic Bézier
                        path.rCubicTo(segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2], segments[i].params[j + 3], segments[i].params[j + 4], segments[i].params[j + 5]);
                        // Saved as an absolute point for a following s or S, using x from before
                        // the end point is added below.
                        xC = x + segments[i].params[j + 2];
                        yC = y + segments[i].params[j + 3];
                        x += segments[i].params[j + 4];
                        y += segments[i].params[j + 5];
                        break;
                    case 'C': // Absolute cubic Bézier
                        path.cubicTo(segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2], segments[i].params[j + 3], segments[i].params[j + 4], segments[i].params[j + 5]);
                        x = segments[i].params[j + 4];
                        y = segments[i].params[j + 5];
                        xC = segments[i].params[j + 2];
                        yC = segments[i].params[j + 3];
                        break;
                    case 's': // Relative smooth cubic Bézier
                        // Reflect the previous second control point through the current point, as
                        // an offset for rCubicTo: with x = 10 and xC = 6 the offset is 4, i.e.
                        // absolute 14. Without a preceding cubic, the first control point is the
                        // current point.
                        if (prevCommand == 'c' || prevCommand == 's' || prevCommand == 'C' || prevCommand == 'S') {
                            xc1 = (x - xC);
                            yc1 = (y - yC);
                        } else {
                            xc1 = 0;
                            yc1 = 0;
                        }

                        path.rCubicTo(xc1, yc1, segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2], segments[i].params[j + 3]);

                        xC = x + segments[i].params[j + 0];
                        yC = y + segments[i].params[j + 1];
                        x += segments[i].params[j + 2];
                        y += segments[i].params[j + 3];
                        break;
                    case 'S': // Absolute smooth cubic Bézier
                        if (prevCommand == 'c' || prevCommand == 's' || prevCommand == 'C' || prevCommand == 'S') {
                            // The same reflection in absolute form: 2·10 − 6 = 14.
                            xc = 2 * x - xC;
                            yc = 2 * y - yC;
                        } else {
                            xc = x;
                            yc = y;
                        }

                        path.cubicTo(xc, yc, segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2], segments[i].params[j + 3]);

                        xC = segments[i].params[j + 0];
                        yC = segments[i].params[j + 1];
                        x = segments[i].params[j + 2];
                        y = segments[i].params[j + 3];
                        break;
                    case 'q': // Relative quadratic Bézier
                        path.rQuadTo(segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2], segments[i].params[j + 3]);
                        xC = x + segments[i].params[j + 0];
                        yC = y + segments[i].params[j + 1];
                        x += segments[i].params[j + 2];
                        y += segments[i].params[j + 3];
                        break;
                    case 'Q': // Absolute quadratic Bézier
                        path.quadTo(segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2], segments[i].params[j + 3]);
                        xC = segments[i].params[j + 0];
                        yC = segments[i].params[j + 1];
                        x = segments[i].params[j + 2];
                        y = segments[i].params[j + 3];
                        break;
                    case 't': // Relative smooth quadratic Bézier
                        // Reflect the last quadratic control point, or use the current point if
                        // the previous command was not a quadratic.
                        if (prevCommand == 'q' || prevCommand == 't' || prevCommand == 'Q' || prevCommand == 'T') {
                            xc = (x - xC);
                            yc = (y - yC);
                        } else {
                            xc = 0;
                            yc = 0;
                        }

                        path.rQuadTo(xc, yc, segments[i].params[j + 0], segments[i].params[j + 1]);

                        // Stored as an absolute point so a following t or T can chain on it.
                        xC = x + xc;
                        yC = y + yc;
                        x += segments[i].params[j + 0];
                        y += segments[i].params[j + 1];
                        break;

                    case 'T': // Absolute smooth quadratic Bézier
                        if (prevCommand == 'q' || prevCommand == 't' || prevCommand == 'Q' || prevCommand == 'T') {
                            xc = 2 * x - xC;
                            yc = 2 * y - yC;
                        } else {
                            xc = x;
                            yc = y;
                        }

                        path.quadTo(xc, yc, segments[i].params[j + 0], segments[i].params[j + 1]);

                        xC = xc;
                        yC = yc;
                        x = segments[i].params[j + 0];
                        y = segments[i].params[j + 1];
                        break;
                    case 'a': // Relative arc to
                        // Each group is ordered rx, ry, rotation, large-arc flag, sweep flag, end
                        // x, end y; a flag counts as true when non-zero, and the relative end
                        // point is made absolute before the call.
                        addArcAsCubics(
                            path, x, y, segments[i].params[j + 5] + x, segments[i].params[j + 6] + y,
                            segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2],
                            segments[i].params[j + 3] != 0, segments[i].params[j + 4] != 0
                        );
                        x += segments[i].params[j + 5];
                        y += segments[i].params[j + 6];
                        // Arcs leave no reusable control point, so the control point collapses
                        // onto the new current point.
                        xC = x;
                        yC = y;
                        break;
                    case 'A': // Absolute arc to
                        addArcAsCubics(
                            path, x, y, segments[i].params[j + 5], segments[i].params[j + 6],
                            segments[i].params[j + 0], segments[i].params[j + 1], segments[i].params[j + 2],
                            segments[i].params[j + 3] != 0, segments[i].params[j + 4] != 0
                        );
                        x = segments[i].params[j + 5];
                        y = segments[i].params[j + 6];
                        xC = x;
                        yC = y;
                        break;
                }
                // Later groups in the same segment see their own letter as the previous command,
                // so repeated S or T groups keep reflecting.
                prevCommand = command;
            }

            // Store the state for the next segment
            state[0] = x;
            state[1] = y;
            state[2] = xC;
            state[3] = yC;
            state[4] = xM;
            state[5] = yM;

            // Records this segment's letter even when it ran no argument groups, as for a bare Z.
            prevCommand = segments[i].command;
        }
    }
}
