/*
 * Holds two optional int32 fields and keeps the raw bytes of any fields it does not recognise.
 * Each field has one presence bit in bitField. An instance comes from one of three places: the
 * stream constructor parses it, MessageBuilder.buildFirst assembles it through the builder
 * constructor, or it is the shared DEFAULT_INSTANCE. getSerializedSize computes the encoded length
 * and caches it. writeTo emits the present fields in field-number order and then the unknown
 * bytes. Copies and merges go through a kind 0 MessageBuilder, which toBuilder and
 * newBuilderForType return.
 */
package app.proto.messages;

import codec.CodedOutput;

import parsing.MessageParser;

import protolite.BaseBuilder;
import protolite.BaseMessage;
import protolite.ByteSequence;
import protolite.ByteSequenceOutput;
import protolite.CodedInput;
import protolite.InvalidMessageException;

import java.io.IOException;

public final class FirstMessage extends BaseMessage {

    public final static MessageParser PARSER =
            new MessageParser(24);
    public static final FirstMessage DEFAULT_INSTANCE;

    /**
     * Cached result of isInitialized: -1 means not yet computed, and 1 means true.
     */
    public byte memoizedIsInitialized = -1;

    /**
     * -1 means the size has not been computed yet; getSerializedSize stores its result here and
     * returns it on later calls without recomputing.
     */
    public int memoizedSerializedSize = -1;

    public final ByteSequence unknownFields;

    /**
     * Bit 1 marks first as present and bit 2 marks second; only present fields are sized, written
     * or merged.
     */
    public int bitField;

    public int first;

    public int second;

    @Override
    public int getSerializedSize () {
        int mode = 0;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((bitField & 1) == 1) {
            // Example: first = 5 costs one tag byte plus one varint byte, so 2.
            mode = CodedOutput.computeInt32Size(1, first);
        }
        if ((bitField & 2) == 2) {
            mode += CodedOutput.computeInt32Size(2, second);
        }
        int size = mode + unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo (CodedOutput output) {
        // Called for its side effect of filling memoizedSerializedSize before any bytes are
        // written.
        getSerializedSize();
        if ((bitField & 1) == 1) {
            output.writeInt32(1, first);
        }
        if ((bitField & 2) == 2) {
            output.writeInt32(2, second);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public boolean isInitialized () {
        byte i = this.memoizedIsInitialized;
        if (i == 1) {
            return true;
        }
        this.memoizedIsInitialized = (byte) 1;
        return true;
    }

    @Override
    public BaseBuilder newBuilderForType () {
        return new MessageBuilder(0);
    }

    @Override
    public BaseBuilder toBuilder () {
        MessageBuilder builder = new MessageBuilder(0);
        builder.mergeFirst(this);
        return builder;
    }

    public FirstMessage (MessageBuilder builder) {
        unknownFields = builder.unknownFields;
    }

    public FirstMessage () {
        unknownFields = ByteSequence.EMPTY;
    }

    public FirstMessage (CodedInput input) throws InvalidMessageException {
        first = 0;
        second = 0;
        ByteSequenceOutput bytesOutput = new ByteSequenceOutput();
        CodedOutput output = CodedOutput.newInstance(bytesOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 8 is field 1 with varint wire type ((1 << 3) | 0), the counterpart
                        // of writeInt32(1, first); tag 16 is field 2.
                        if (tag == 8) {
                            bitField |= 1;
                            first = input.readInt32();
                        } else if (tag == 16) {
                            bitField |= 2;
                            second = input.readInt32();
                        } else if (!input.skipField(tag, output)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // The partly filled message rides on the exception so that
                    // MessageBuilder.mergeFrom can merge what was read.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidMessageException exception = new InvalidMessageException(e2.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                // Even on failure, the bytes skipped so far are flushed and stored in
                // unknownFields before the exception is rethrown; an IOException from the flush is
                // ignored.
                try {
                    output.flush();
                } catch (IOException e3) {
                } finally {
                    this.unknownFields = bytesOutput.toByteSequence();
                }
                throw th;
            }
        }
        try {
            output.flush();
        } catch (IOException e4) {
        } finally {
            this.unknownFields = bytesOutput.toByteSequence();
        }
    }

    static {
        // Built with the no-argument constructor, so bitField is 0 and unknownFields is empty;
        // builders compare against this instance by identity and skip merging it.
        FirstMessage things = new FirstMessage();
        DEFAULT_INSTANCE = things;
        things.first = 0;
        things.second = 0;
    }
}
