package app.geometry;

import androidx.annotation.RecentlyNonNull;

/**
 * An immutable pair of width and height.
 */
public final class Size 
{
    public final int width;

    public final int height;

    /**
     * Constructs a size with the given width and height.
     */
    public Size(@RecentlyNonNull int width, @RecentlyNonNull int height) 
    {
        this.width = width;
        this.height = height;
    }

    /**
     * Two sizes are equal if they have the same width and height. A size cannot equal null.
     */
    @Override
    @RecentlyNonNull
    public final boolean equals(Object other) 
    {
        if (other == null) 
            return false;
        
        if (this == other) 
            return true;
        
        // The class is final, so instanceof here matches only an exact Size.
        if (!(other instanceof Size)) 
            return false;

        Size that = (Size) other;
        return this.width == that.width && this.height == that.height;
    }

    /**
     * This value is based only on the width and height, so two different size objects with the
     * same content return the same hash code.
     */
    @Override
    @RecentlyNonNull
    public final int hashCode() 
    {
        // height combined with the width rotated by 16 bits
        return height ^ (width >>> 16 | width << 16);
    }

    @Override
    @RecentlyNonNull
    public final String toString() 
    {
        // Example: a width of 640 and a height of 480 give "640x480".
        return width + "x" + height;
    }
}
