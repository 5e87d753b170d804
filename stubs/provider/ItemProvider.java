// Stand-in for the app maker's item provider base: hands on to BRVAH's BaseItemProvider.
package provider;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public abstract class ItemProvider extends BaseItemProvider {
}
