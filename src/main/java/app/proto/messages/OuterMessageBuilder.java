/*
 * Builds OuterMessage, which holds one FirstMessage and four SecondMessage sub-messages with
 * presence bits 1, 2, 4, 8 and 16 in declaration order. newBuilder fills every slot with the
 * matching default instance. buildOuter copies the references and presence bits into a new
 * OuterMessage. mergeOuter folds another OuterMessage in; when both sides already have a
 * sub-message, the two are merged field by field. mergeFrom parses an OuterMessage from a stream
 * and merges it, and clone rebuilds the builder's contents through buildOuter.
 */
package app.proto.messages;

import protolite.AbstractMessage;
import protolite.BaseBuilder;
import protolite.BaseMessage;
import protolite.CodedInput;
import protolite.ExtensionRegistry;
import protolite.InvalidMessageException;
import protolite.MessageLike;

public final class OuterMessageBuilder extends BaseBuilder implements MessageLike {

    public int bitField;
    public FirstMessage first;

    public SecondMessage second;

    public SecondMessage third;

    public SecondMessage fourth;

    public SecondMessage fifth;

    /**
     * Leaves all five sub-message fields null; newBuilder is the path that starts them at their
     * default instances.
     */
    public OuterMessageBuilder () {
    }

    @Override
    public AbstractMessage build() {
        OuterMessage message = buildOuter();
        message.isInitialized();
        return message;
    }

    @Override
    public BaseBuilder mergeFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        OuterMessage unfinished = null;
        OuterMessage parsed;
        try {
            OuterMessage.PARSER.getClass();
            // The registry is passed on to the OuterMessage stream constructor.
            parsed = new OuterMessage(input, registry);
        } catch (InvalidMessageException e) {
            // keep whatever was read before the failure
            unfinished = (OuterMessage) e.unfinishedMessage;
            throw e;
        } finally {
            // Set only when parsing failed with a partial message, so the fields read before the
            // failure are merged before the exception propagates.
            if (unfinished != null) {
                mergeOuter(unfinished);
            }
        }
        mergeOuter(parsed);
        return this;
    }

    @Override
    public Object clone() {
        // Starts from newBuilder, so any slot the merge does not fill holds a default instance
        // rather than null.
        OuterMessageBuilder copy = newBuilder();
        copy.mergeOuter(buildOuter());
        return copy;
    }

    @Override
    public BaseBuilder mergeFromMessage(BaseMessage message) {
        mergeOuter((OuterMessage) message);
        return this;
    }

    public static OuterMessageBuilder newBuilder() {
        OuterMessageBuilder builder = new OuterMessageBuilder();
        builder.first = FirstMessage.DEFAULT_INSTANCE;
        SecondMessage defaultSecond = SecondMessage.DEFAULT_INSTANCE;
        builder.second = defaultSecond;
        builder.third = defaultSecond;
        builder.fourth = defaultSecond;
        builder.fifth = defaultSecond;
        return builder;
    }

    public final OuterMessage buildOuter() {
        OuterMessage message = new OuterMessage(this);
        int mask = bitField;
        // result ends as bitField & 31. Example: with bitField 6, bit 1 is absent so result
        // becomes 0, and then the 2 and 4 tests OR it back up to 6.
        int result = 1;
        if ((mask & 1) != 1) {
            result = 0;
        }
        // References are stored whatever the bits say, so an unset slot passes on the builder's
        // default instance, or null for a builder made with the plain constructor.
        message.first  = first;
        if ((mask & 2) == 2) {
            result |= 2;
        }
        message.second = second;
        if ((mask & 4) == 4) {
            result |= 4;
        }
        message.third = third;
        if ((mask & 8) == 8) {
            result |= 8;
        }
        message.fourth  = fourth;
        if ((mask & 16) == 16) {
            result |= 16;
        }
        message.fifth  = fifth;
        message.bitField = result;

        return message;
    }

    public final void mergeOuter(OuterMessage other) {
        // Merging the default instance is skipped entirely, unknown bytes included.
        if (other == OuterMessage.DEFAULT_INSTANCE) {
            return;
        }
        if ((other.bitField & 1) == 1) {
            FirstMessage firstMessage = other.first;
            // If this slot is unset or still the default instance, other's sub-message is taken as
            // is. Otherwise both are merged through a kind 0 MessageBuilder, so other's set fields
            // win and its unset ones keep this side's values.
            if ((this.bitField & 1) != 1 || first  == FirstMessage.DEFAULT_INSTANCE) {
                first  = firstMessage;
            } else {
                MessageBuilder newBuilder = new MessageBuilder(0);
                newBuilder.mergeFirst(first );
                newBuilder.mergeFirst(firstMessage);
                first  = newBuilder.buildFirst();
            }
            this.bitField |= 1;
        }
        if ((other.bitField & 2) == 2) {
            SecondMessage secondMessage = other.second;

            // Same rule for the SecondMessage slots, via SecondMessage.toBuilder. Example:
            // this.second with first = 1 and other.second with second = 2 merge into a message
            // with both fields set.
            if ((bitField & 2) != 2 || second ==  SecondMessage.DEFAULT_INSTANCE) {
                second = secondMessage;
            } else {
                MessageBuilder builder = SecondMessage.toBuilder(second);
                builder.mergeSecond(secondMessage);
                second = builder.buildSecond();
            }
            bitField |= 2;
        }
        if ((other.bitField & 4) == 4) {
            SecondMessage thirdMessage = other.third;

            if ((bitField & 4) != 4 || third ==  SecondMessage.DEFAULT_INSTANCE) {
                third = thirdMessage;
            } else {
                MessageBuilder builder = SecondMessage.toBuilder(third);
                builder.mergeSecond(thirdMessage);
                third = builder.buildSecond();
            }
            bitField |= 4;
        }
        if ((other.bitField & 8) == 8) {
            SecondMessage fourthMessage = other.fourth;

            if ((bitField & 8) != 8 || fourth ==  SecondMessage.DEFAULT_INSTANCE) {
                fourth = fourthMessage;
            } else {
                MessageBuilder builder = SecondMessage.toBuilder(fourth);
                builder.mergeSecond(fourthMessage);
                fourth = builder.buildSecond();
            }
            bitField |= 8;
        }

        if ((other.bitField & 16) == 16) {
            SecondMessage fifthMessage = other.fifth;

            if ((bitField & 16) != 16 || fifth == SecondMessage.DEFAULT_INSTANCE) {
                fifth = fifthMessage;
            } else {
                MessageBuilder builder = SecondMessage.toBuilder(fifth);
                builder.mergeSecond(fifthMessage);
                fifth = builder.buildSecond();
            }
            bitField |= 16;
        }
        // The outer unknown bytes are appended after the builder's own; the sub-messages' unknown
        // bytes were already combined by the merges above.
        unknownFields = unknownFields.concat(other.unknownFields);
    }
}
