package android.databinding;

/**
 * 数据绑定组件接口。应用没有自定义BindingAdapter，所以为空。
 */
public interface DataBindingComponent {
}
