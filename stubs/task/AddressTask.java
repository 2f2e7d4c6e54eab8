// Stand-in for the wheel picker's address parse step (under the name this app gives it): parses with the given parser.
package task;

import java.util.List;

import model.FaqItemBinding;

public final class AddressTask {
    public final FaqItemBinding parser;
    public final int kind;

    public AddressTask(FaqItemBinding parser, int kind) {
        this.parser = parser;
        this.kind = kind;
    }

    public List<FaqItemBinding.Entity> parse(String json) {
        return parser.parse(json);
    }
}
