/*
 * Decodes protocol buffer wire-format data straight from a byte array. The varint, string and
 * bytes readers take a start position and return the position just past what they consumed. They
 * leave the decoded value in the shared Registers object (int1, long1 or object1), so a caller
 * must take that value before the next read overwrites it. skipField and parseUnknownField choose
 * their action from the low three tag bits and recurse through groups, and the repeated and packed
 * readers fill an IntArrayList. appendIdentity, clamp and attachHintText are standalone helpers
 * that share no state with the readers.
 */
package protobuf;

import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.appcompat.widget.WithHint;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;

public class WireReader {
    // Reads varint elements that follow each other under the same tag.
    public static int readRepeatedVarint32s(int tag, byte[] bytes, int position, int limit, ProtobufList<?> list, Registers registers) {
        // The list must be an IntArrayList or the cast throws ClassCastException.
        IntArrayList intList = (IntArrayList) list;
        int next = readVarint32(bytes, position, registers);
        while (true) {
            intList.addInt(intList.size, registers.int1);
            // After each element the loop stops at limit or when the following tag differs. In the
            // latter case next, the position before that tag, is returned so the caller reads it
            // again. Example with tag 8 and bytes 05 08 07 10: values 5 and 7 are added, then tag
            // 16 differs and the position of the 10 byte is returned.
            if (next >= limit) {
                return next;
            }
            int afterTag = readVarint32(bytes, next, registers);
            if (tag != registers.int1) {
                return next;
            }
            next = readVarint32(bytes, afterTag, registers);
        }
    }

    // Reads a length-prefixed block of varint elements.
    public static int readPackedVarint32s(byte[] bytes, int position, ProtobufList<?> list, Registers registers) throws InvalidProtocolBufferException {
        IntArrayList intList = (IntArrayList) list;
        // The first varint is the block's byte length, so end is the position just past the block.
        // Example: bytes 03 01 96 01 give end 4, then values 1 and 150 (0x16 | 1 << 7), and next
        // reaches exactly 4.
        int next = readVarint32(bytes, position, registers);
        int end = registers.int1 + next;
        while (next < end) {
            next = readVarint32(bytes, next, registers);
            intList.addInt(intList.size, registers.int1);
        }
        // Overshooting end means the last varint crossed the declared length, so truncatedMessage()
        // is thrown.
        if (next == end) {
            return next;
        }
        throw InvalidProtocolBufferException.truncatedMessage();
    }


    /**
     * Anonymous classes have an empty simple name, so the full class name is cut after its last
     * dot instead, giving a name such as Outer$1.
     */
    public static void appendIdentity(Object obj, StringBuilder builder) {
        String str;
        if (obj == null) {
            str = "null";
        } else {
            String simpleName = obj.getClass().getSimpleName();
            if (simpleName.length() <= 0) {
                simpleName = obj.getClass().getName();
                int lastIndexOf = simpleName.lastIndexOf('.');
                if (lastIndexOf > 0) {
                    simpleName = simpleName.substring(lastIndexOf + 1);
                }
            }
            builder.append(simpleName);
            builder.append('{');
            str = Integer.toHexString(System.identityHashCode(obj));
        }
        builder.append(str);
    }

    /**
     * min is tested first, so clamp(15, 0, 10) returns 10 and clamp(-3, 0, 10) returns 0. When min
     * exceeds max, values below min give min and all others give max.
     */
    public static int clamp(int i, int min, int max) {
        if (i < min) {
            return min;
        }
        return i > max ? max : i;
    }

    /**
     * Fills a missing hintText from the nearest WithHint ancestor. A null connection or an existing
     * hint is returned unchanged.
     */
    public static InputConnection attachHintText(InputConnection inputConnection, EditorInfo editorInfo, View view) {
        if (inputConnection == null || editorInfo.hintText != null) {
            return inputConnection;
        }
        // The walk climbs only through View parents and stops at the first non-View parent, such
        // as the view root; the nearest WithHint ancestor supplies the hint.
        ViewParent parent = view.getParent();
        while (parent instanceof View) {
            if (parent instanceof WithHint) {
                editorInfo.hintText = ((WithHint) parent).getHint();
                return inputConnection;
            }
            parent = parent.getParent();
        }
        return inputConnection;
    }

    /**
     * Steps over the value of a field whose tag has already been read and returns the position
     * after it. Values are not kept, though varints still pass through the registers.
     */
    public static int skipField(int tag, byte[] bytes, int position, int limit, Registers registers) throws InvalidProtocolBufferException {
        // tag >>> 3 is the field number, and field 0 is rejected. The low three bits are the wire
        // type. Type 4 (end group), 6 and 7 reach invalidTag().
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            return readVarint64(bytes, position, registers);
        }
        if (wireType == 1) {
            return position + 8;
        }
        if (wireType != 2) {
            if (wireType != 3) {
                if (wireType == 5) {
                    return position + 4;
                }
                throw InvalidProtocolBufferException.invalidTag();
            }
            // Group: skip nested fields until the matching end-group tag.
            int endGroupTag = (tag & -8) | 4;
            int currentTag = 0;
            while (true) {
                if (position >= limit) {
                    break;
                }
                position = readVarint32(bytes, position, registers);
                currentTag = registers.int1;
                if (currentTag == endGroupTag) {
                    break;
                }
                // Nested fields, nested groups included, are skipped by recursion, so deep nesting
                // uses stack depth.
                position = skipField(currentTag, bytes, position, limit, registers);
            }
            // Running out of bytes before the matching end tag throws parseFailure().
            if (position <= limit && currentTag == endGroupTag) {
                return position;
            }
            throw InvalidProtocolBufferException.parseFailure();
        }
        // Wire type 2 returns the position after the length varint plus the length. Example: a
        // length byte 03 at position 10 gives 11 + 3 = 14.
        return readVarint32(bytes, position, registers) + registers.int1;
    }

    /**
     * Same dispatch as skipField, but each value is stored in fields under its full tag. Varints
     * and fixed64 values are stored as Long, fixed32 as Integer, length-delimited data as a
     * ByteString copy and a group as its own UnknownFieldSetLite.
     */
    public static int parseUnknownField(int tag, byte[] bytes, int position, int limit, UnknownFieldSetLite fields, Registers registers) throws InvalidProtocolBufferException {
        if (tag >>> 3 == 0) {
            throw InvalidProtocolBufferException.invalidTag();
        }
        int wireType = tag & 7;
        if (wireType == 0) {
            int next = readVarint64(bytes, position, registers);
            fields.storeField(tag, Long.valueOf(registers.long1));
            return next;
        } else if (wireType == 1) {
            fields.storeField(tag, Long.valueOf(readFixed64(bytes, position)));
            return position + 8;
        } else if (wireType == 2) {
            int next = readVarint32(bytes, position, registers);
            int length = registers.int1;
            // A zero length stores the shared ByteString.EMPTY instead of a copy.
            fields.storeField(tag, length == 0 ? ByteString.EMPTY : ByteString.copyFrom(bytes, next, length));
            return next + length;
        } else if (wireType != 3) {
            if (wireType == 5) {
                fields.storeField(tag, Integer.valueOf(readFixed32(bytes, position)));
                return position + 4;
            }
            throw InvalidProtocolBufferException.invalidTag();
        } else {
            // Group: collect nested fields until the matching end-group tag.
            UnknownFieldSetLite groupFields = UnknownFieldSetLite.newInstance();
            int endGroupTag = (tag & -8) | 4;
            int currentTag = 0;
            while (true) {
                if (position >= limit) {
                    break;
                }
                position = readVarint32(bytes, position, registers);
                currentTag = registers.int1;
                if (currentTag == endGroupTag) {
                    break;
                }
                position = parseUnknownField(currentTag, bytes, position, limit, groupFields, registers);
            }
            // The nested set is stored only once the end-group tag is found; otherwise
            // parseFailure() is thrown and fields gains nothing for this group.
            if (position <= limit && currentTag == endGroupTag) {
                fields.storeField(tag, groupFields);
                return position;
            }
            throw InvalidProtocolBufferException.parseFailure();
        }
    }

    /**
     * A non-negative signed byte has its high bit clear, so it alone holds a value from 0 to 127.
     */
    public static int readVarint32(byte[] bytes, int position, Registers registers) {
        int next = position + 1;
        byte first = bytes[position];
        if (first >= 0) {
            registers.int1 = first;
            return next;
        } else {
            return readVarint32Tail(first, bytes, next, registers);
        }
    }

    // Continues a varint whose first byte had the continuation bit set.
    public static int readVarint32Tail(int firstByte, byte[] bytes, int position, Registers registers) {
        byte second = bytes[position];
        if (second >= 0) {
            // Each further byte adds seven bits at the next shift. Example: bytes AC 02 give 0x2C
            // | 2 << 7 = 300. No mask is needed here because a non-negative byte has no
            // continuation bit.
            registers.int1 = (second << 7) | (firstByte & 127);
            return position + 1;
        }
        int bits14 = (firstByte & 127) | ((second & Byte.MAX_VALUE) << 7);
        int thirdPosition = position + 1;
        byte third = bytes[thirdPosition];
        if (third >= 0) {
            registers.int1 = bits14 | (third << 14);
            return thirdPosition + 1;
        }
        int bits21 = bits14 | ((third & Byte.MAX_VALUE) << 14);
        int fourthPosition = thirdPosition + 1;
        byte fourth = bytes[fourthPosition];
        if (fourth >= 0) {
            registers.int1 = (fourth << 21) | bits21;
            return fourthPosition + 1;
        }
        int bits28 = bits21 | ((fourth & Byte.MAX_VALUE) << 21);
        int fifthPosition = fourthPosition + 1;
        byte fifth = bytes[fifthPosition];
        if (fifth >= 0) {
            registers.int1 = bits28 | (fifth << 28);
            return fifthPosition + 1;
        }
        // Bits from the fifth byte beyond bit 31 are shifted out, so only the low 32 bits remain.
        // The loop then passes the rest of a longer varint, such as the ten-byte form of a
        // negative int32, up to the first byte with its high bit clear.
        int bits32 = bits28 | ((fifth & Byte.MAX_VALUE) << 28);
        int skipPosition = fifthPosition + 1;
        while (true) {
            if (bytes[skipPosition] >= 0) {
                registers.int1 = bits32;
                return skipPosition + 1;
            }
            skipPosition++;
        }
    }

    public static int readVarint64(byte[] bytes, int position, Registers registers) {
        int next = position + 1;
        long first = bytes[position];
        if (first >= 0) {
            registers.long1 = first;
            return next;
        }
        int current = next + 1;
        byte b = bytes[next];
        // The first byte was sign-extended into a long, so only its low seven bits are kept; later
        // bytes add seven bits each until one has its high bit clear.
        long value = (first & 127) | ((long) (b & Byte.MAX_VALUE) << 7);
        int shift = 7;
        while (b < 0) {
            b = bytes[current];
            shift += 7;
            value |= (long) (b & Byte.MAX_VALUE) << shift;
            current++;
        }
        registers.long1 = value;
        return current;
    }

    public static int readFixed32(byte[] bytes, int position) {
        // Little-endian: the byte at position is least significant, so bytes 01 00 00 00 read as
        // 1.
        return (bytes[position + 3] & 255) << 24 | (bytes[position] & 255) | ((bytes[position + 1] & 255) << 8) | ((bytes[position + 2] & 255) << 16);
    }

    /**
     * Decodes a length-prefixed UTF-8 string into object1 and returns the position after its last
     * byte; a zero length skips decoding.
     */
    public static int readString(byte[] bytes, int position, Registers registers) {
        int next = readVarint32(bytes, position, registers);
        int length = registers.int1;
        if (length == 0) {
            registers.object1 = "";
            return next;
        }
        // Unlike readUtf8String, the bytes are decoded here without the Utf8.isValidUtf8 check.
        registers.object1 = new String(bytes, next, length, StandardCharsets.UTF_8);
        return next + length;
    }

    public static int readUtf8String(byte[] bytes, int position, Registers registers) throws InvalidProtocolBufferException {
        int next = readVarint32(bytes, position, registers);
        int length = registers.int1;
        if (length == 0) {
            registers.object1 = "";
            return next;
        }
        int end = next + length;
        // Bytes that fail Utf8.isValidUtf8 throw invalidUtf8() before any String is built.
        if (!Utf8.isValidUtf8(bytes, next, end)) {
            throw InvalidProtocolBufferException.invalidUtf8();
        }
        registers.object1 = new String(bytes, next, length, StandardCharsets.UTF_8);
        return end;
    }

    public static long readFixed64(byte[] bytes, int position) {
        // Little-endian over eight bytes; the 0xffL masks stop sign extension so each byte fills
        // only its own eight bits.
        return ((bytes[position + 2] & 0xffL) << 16) | (bytes[position] & 0xffL) | ((bytes[position + 1] & 0xffL) << 8) | ((bytes[position + 3] & 0xffL) << 24) | ((bytes[position + 4] & 0xffL) << 32) | ((bytes[position + 5] & 0xffL) << 40) | ((bytes[position + 6] & 0xffL) << 48) | ((bytes[position + 7] & 0xffL) << 56);
    }

    /**
     * Uses the same length-prefix layout as readString, but stores the ByteString.copyFrom result
     * instead of a String.
     */
    public static int readBytes(byte[] bytes, int position, Registers registers) {
        int next = readVarint32(bytes, position, registers);
        int length = registers.int1;
        if (length == 0) {
            registers.object1 = ByteString.EMPTY;
            return next;
        }
        registers.object1 = ByteString.copyFrom(bytes, next, length);
        return next + length;
    }
}
