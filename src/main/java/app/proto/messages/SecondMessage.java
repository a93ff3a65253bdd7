/*
 * Has the same wire shape as FirstMessage: two optional int32 fields numbered 1 and 2, each with a
 * presence bit, plus the unknown bytes it keeps. An instance comes from the stream constructor,
 * from MessageBuilder.buildSecond, or is DEFAULT_INSTANCE. Its builders are kind 1
 * MessageBuilders. The static toBuilder is what OuterMessageBuilder calls to merge two instances.
 * writeTo emits field 1, then field 2, then the unknown bytes, after first making sure the size is
 * cached.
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

public final class SecondMessage extends BaseMessage {

    public static final MessageParser PARSER =
            new MessageParser(25);
    public static final SecondMessage DEFAULT_INSTANCE;

    /**
     * Has no field initialiser; every constructor sets it, and memoizedSerializedSize, to -1,
     * meaning not yet computed.
     */
    public byte memoizedIsInitialized;

    public int memoizedSerializedSize;

    public int bitField;

    public int first;

    public int second;

    public final ByteSequence unknownFields;

    /**
     * Copies the message's set fields and unknown bytes into a fresh kind 1 builder; the default
     * instance yields an empty builder.
     */
    public static MessageBuilder toBuilder(SecondMessage secondMessage) {
        MessageBuilder builder = new MessageBuilder(1);
        builder.mergeSecond(secondMessage);
        return builder;
    }

    public SecondMessage(CodedInput input) throws InvalidMessageException {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.first = 0;
        this.second = 0;
        ByteSequenceOutput bytesOutput = new ByteSequenceOutput();
        CodedOutput output = CodedOutput.newInstance(bytesOutput, 1);
        boolean done = false;
        while (!done) {
            try {
                try {
                    int tag = input.readTag();
                    if (tag != 0) {
                        // Tag 8 is field 1 and tag 16 is field 2, both varint. Any other non-zero
                        // tag is handed to skipField, whose output becomes unknownFields.
                        if (tag == 8) {
                            this.bitField |= 1;
                            this.first = input.readInt32();
                        } else if (tag == 16) {
                            this.bitField |= 2;
                            this.second = input.readInt32();
                        } else if (!input.skipField(tag, output)) {
                            done = true;
                        }
                    } else {
                        done = true;
                    }
                } catch (InvalidMessageException e) {
                    // The partial message travels on the exception for the builder's recovery
                    // merge.
                    e.unfinishedMessage = this;
                    throw e;
                } catch (IOException e2) {
                    InvalidMessageException exception = new InvalidMessageException(e2.getMessage());
                    exception.unfinishedMessage = this;
                    throw exception;
                }
            } catch (Throwable th) {
                // unknownFields is assigned on the failure path too, so the partial message keeps
                // the unknown bytes read before the error.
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

    /**
     * Only unknownFields comes from the builder here; buildSecond assigns the values and presence
     * bits right after.
     */
    public SecondMessage (MessageBuilder builder) {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = builder.unknownFields;
    }

    public SecondMessage () {
        this.memoizedIsInitialized = -1;
        this.memoizedSerializedSize = -1;
        this.unknownFields = ByteSequence.EMPTY;
    }

    @Override
    public int getSerializedSize () {
        int mode = 0;
        int i = this.memoizedSerializedSize;
        if (i != -1) {
            return i;
        }
        if ((this.bitField & 1) == 1) {
            mode = CodedOutput.computeInt32Size(1, this.first);
        }
        if ((this.bitField & 2) == 2) {
            // Example: first = 1 and second = 300 give 2 + 3 = 5 bytes, before any unknown bytes
            // are added.
            mode += CodedOutput.computeInt32Size(2, this.second);
        }
        int size = mode + this.unknownFields.size();
        this.memoizedSerializedSize = size;
        return size;
    }

    @Override
    public void writeTo (CodedOutput output) {
        // Fills the size cache before writing; the returned value is not needed here.
        getSerializedSize();
        if ((this.bitField & 1) == 1) {
            output.writeInt32(1, this.first);
        }
        if ((this.bitField & 2) == 2) {
            output.writeInt32(2, this.second);
        }
        output.writeRawBytes(this.unknownFields);
    }

    @Override
    public boolean isInitialized () {
        // No required fields are checked, so the result is always true; the call only marks the
        // cache as 1.
        boolean result = true;
        byte state = this.memoizedIsInitialized;
        if (state != 1) {
            this.memoizedIsInitialized = (byte) 1;
        }
        return result;
    }

    @Override
    public BaseBuilder newBuilderForType () {
        return new MessageBuilder(1);
    }

    @Override
    public BaseBuilder toBuilder () {
        return SecondMessage.toBuilder(this);
    }

    static {
        SecondMessage defaultMessage = new SecondMessage();
        DEFAULT_INSTANCE = defaultMessage;
        defaultMessage.first = 0;
        defaultMessage.second = 0;
    }
}
