/*
 * Mutable counterpart of the two small message types, with its selector fixed at construction.
 * Values enter through mergeFirst or mergeSecond, which copy only the fields whose presence bit is
 * set and append unknown bytes. Values leave through buildFirst or buildSecond, which hand
 * unknownFields to the message constructor and then copy the values and presence bits. mergeFrom,
 * clone and mergeFromMessage all dispatch on kind. OuterMessageBuilder uses this class to combine
 * two sub-messages held in the same slot.
 */
package app.proto.messages;

import protolite.AbstractMessage;
import protolite.BaseBuilder;
import protolite.BaseMessage;
import protolite.CodedInput;
import protolite.ExtensionRegistry;
import protolite.InvalidMessageException;
import protolite.MessageLike;

// Shared builder: kind 0 builds FirstMessage, any other kind builds SecondMessage.
public final class MessageBuilder extends BaseBuilder implements MessageLike {
    public final int kind;

    /**
     * Presence bits use the same layout as in the messages: 1 for first, 2 for second.
     */
    public int bitField;

    public int first;

    public int second;

    @Override
    public AbstractMessage build() {
        switch (kind) {
            case 0:
                FirstMessage fir  = buildFirst();
                // isInitialized always returns true, so build never rejects a message; the call
                // only fills the cache.
                fir.isInitialized();
                return fir;
            default:
                SecondMessage sec = buildSecond();
                sec.isInitialized();
                return sec;
        }
    }

    @Override
    public BaseBuilder mergeFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        switch (kind) {
            case 0:
                FirstMessage firstMessage = null;
                FirstMessage parsedFirst;
                try {
                    FirstMessage.PARSER.getClass();
                    // A complete message is parsed first, so on success the builder is changed
                    // only by the merge after the try, never partway through parsing.
                    parsedFirst = new FirstMessage(input);
                } catch (InvalidMessageException exception) {
                    // keep whatever was read before the failure
                    firstMessage = (FirstMessage) exception.unfinishedMessage;
                    throw exception;
                } finally {
                    // Runs only when parsing failed with a partial message attached, so the
                    // builder absorbs those fields before the exception leaves this method.
                    if (firstMessage != null) {
                        mergeFirst(firstMessage);
                    }
                }
                mergeFirst(parsedFirst);
                break;

            default:
                SecondMessage secondMessage = null;
                SecondMessage parsedSecond;
                try {
                    SecondMessage.PARSER.getClass();
                    parsedSecond = new SecondMessage(input);
                } catch (InvalidMessageException exception) {
                    secondMessage = (SecondMessage) exception.unfinishedMessage;
                    throw exception;
                } finally {
                    if (secondMessage != null) {
                        mergeSecond(secondMessage);
                    }
                }
                mergeSecond(parsedSecond);
        }
        return this;
    }

    @Override
    public Object clone() {
        switch (kind) {
            case 0:
                MessageBuilder firstCopy = new MessageBuilder(0);
                // The copy is made through a built message, so it gets the same values, presence
                // bits and unknown bytes; any non-zero kind yields a kind 1 copy.
                firstCopy.mergeFirst(buildFirst());
                return firstCopy;
           default:
               MessageBuilder secondCopy = new MessageBuilder(1);
               secondCopy.mergeSecond(buildSecond());
               return secondCopy;
        }
    }

    @Override
    public BaseBuilder mergeFromMessage(BaseMessage message) {
        switch (kind) {
            case 0:
                // Passing a message of the other type throws ClassCastException.
                mergeFirst((FirstMessage) message);
                break;
            default:
                mergeSecond((SecondMessage) message);
        }
        return this;
    }

    public MessageBuilder(int kind) {
        super();
        this.kind = kind;
    }

    public void mergeFirst (FirstMessage message) {
        // Identity check: the default instance has no set fields and no unknown bytes, so merging
        // it would change nothing.
        if (message == FirstMessage.DEFAULT_INSTANCE) {
            return;
        }
        int i = message.bitField;

        // Set fields overwrite the builder's values and unset ones leave them alone. Example: a
        // builder with first = 1 (bit 1) merged with a message holding second = 7 (bit 2) ends
        // with bitField 3, first 1 and second 7.
        if ((i & 1) == 1) {
            int message_first = message.first;

            bitField |= 1;
            first = message_first;
        }
        if ((i & 2) == 2) {
            int message_second = message.second;

            bitField |= 2;
            second = message_second;
        }

        // Unknown bytes accumulate, with the builder's before the message's, so repeated merges
        // keep all of them.
        unknownFields = unknownFields.concat(message.unknownFields);
    }

    public FirstMessage buildFirst () {
        FirstMessage result = new FirstMessage(this);
        int mask = bitField;
        int flag = 1;
        // flag ends up as bitField & 3. Example: with bitField 2, the starting 1 is cleared and
        // then 2 is ORed in. Values are copied whether or not their bit is set, so an unset field
        // carries the builder's current value, which is 0 unless it was assigned.
        if ((mask & 1) != 1) {
            flag = 0;
        }
        result.first =first;

        if ((mask & 2) == 2) {
            flag |= 2;
        }
        result.second = second;
        result.bitField = flag;

        return result;
    }

    public void mergeSecond (SecondMessage message) {
        // Same merge rules as mergeFirst, applied to a SecondMessage.
        if (message == SecondMessage.DEFAULT_INSTANCE) {
            return;
        }
        int i = message.bitField;

        if ((i & 1) == 1) {
            int message_first = message.first;

            bitField |= 1;
            first = message_first;
        }
        if ((i & 2) == 2) {
            int message_second = message.second;

            bitField |= 2;
            second = message_second;
        }

        unknownFields = unknownFields.concat(message.unknownFields);
    }

    public SecondMessage buildSecond () {
        SecondMessage result = new SecondMessage(this);
        int mask = bitField;
        int flag = 1;

        if ((mask & 1) != 1) {
            flag = 0;
        }
        result.first = first;
        if ((mask & 2) == 2) {
            flag |= 2;
        }
        result.second = second;
        result.bitField = flag;

        return result;
    }
}
