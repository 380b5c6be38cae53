/*
 * Holds per-frame state tied to an owner: a data stream, a sizes array, mode and flag bytes, and a
 * ChunkData for chunk lists. One constructor builds it from explicit values, and the other derives
 * a state for a new owner from an existing one.
 */
package unnamed;

import java.util.Vector;

class FrameState
{
        /**
         * Each instance gets its own ChunkData, but frame, sizes, chunks and offsets are the same
         * references as in other, so changes to the array or Vector contents show in both states.
         */
        FrameState(Object owner, FrameState other)
            {
                this.owner = owner;
                state = new ChunkData
                    ();
                frame = other.frame;
                sizes = other.sizes;
                mode = other.mode;
                flags = other.flags;
                state.chunks = other.state.chunks;
                state.offsets = other.state.offsets;
            }

        FrameState(Object owner,
                     DataStream frame,
                     int[] sizes,
                     byte mode,
                     byte flags,
                     Vector glyphInfo)
            {
                this.owner = owner;
                state = new ChunkData
                    ();
                this.frame = frame;
                this.sizes = sizes;
                this.mode =
                    mode;
                this.flags =
                    flags;
                // offsets is not set here, so it keeps the value ChunkData starts with.
                state.chunks = glyphInfo;
            }
        final Object owner;
        DataStream frame;
        int[] sizes;
        public byte mode;
        public byte flags;
        final ChunkData state;
        }
