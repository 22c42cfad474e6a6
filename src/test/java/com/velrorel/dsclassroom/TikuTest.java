/*
 * Tests the question bank. A signed-in user opens majors, subjects and chapters through the 我的 tab
 * and practises a chapter with a clock, answer feedback and a question-number grid. Handing in
 * counts right and wrong choice answers, and the wrong book then shows the wrong ones. bank,
 * practice and handIn chain these steps so each test starts where it needs. KzTiKuParser is also
 * fed raw JSON, and Recorder turns each listener call into one string so a whole run is compared
 * at once.
 */
package com.velrorel.dsclassroom;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velrorel.appframe.ui.activity.ProxyAcctivity;
import com.velrorel.appframe.ui.fragment.BaseFragment;
import com.velrorel.dsclassroom.adapter.TikuAdapter;
import com.velrorel.dsclassroom.database.DatabaseManager;
import com.velrorel.dsclassroom.entry.DaTiBean;
import com.velrorel.dsclassroom.entry.TiKuTreeBean;
import com.velrorel.dsclassroom.ui.fragment.kzClass.KzTiKuFragment;
import com.velrorel.dsclassroom.ui.fragment.kzClass.ListFragment;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.IDaTiParserListListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.IPowerListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.ITiJiaoListener;
import com.velrorel.dsclassroom.ui.fragment.kzClass.parser.KzTiKuParser;
import com.velrorel.dsclassroom.ui.view.ZimuView;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubserver.ClassroomServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

public class TikuTest extends AppRun {

    /** Hosts ListFragment, which nothing in the app opens, the way the app hosts fragments. */
    public static class ListHost extends ProxyAcctivity {
        @Override
        public BaseFragment setRootDelegate() {
            return new ListFragment();
        }
    }

    /**
     * Signs in and opens the bank through the 我的 tab; waiting for the bank to load is left to the
     * caller.
     */
    private Activity bank(String phone, String password) throws Exception {
        Activity main = signIn(phone, password);
        tap(root(main), "我的");
        tap(root(main), "题库");
        return main;
    }

    /** Taps the row around the words (the words themselves answer the adapter's child clicks). */
    private void row(Activity main, String words) {
        ((View) find(root(main), words).getParent()).performClick();
        settle();
    }

    /**
     * Given a chapter, opens its practice through the chapter dialog and waits for question 1/4;
     * given null, stops at the chapter list.
     */
    private Activity practice(String chapter) throws Exception {
        Activity main = bank("13800000001", "abc123");
        waitForText(main, "会计学");
        tap(root(main), "会计学");
        row(main, "基础会计");
        // 共4题 is the first chapter's count, so seeing it means the chapter list has loaded.
        waitForText(main, "共4题");
        if (chapter != null) {
            tap(root(main), chapter);
            tap(dialogRoot(), "练习题");
            waitForText(main, "1/4");
        }
        return main;
    }

    private void handIn(String confirm, String result) throws Exception {
        // The confirm dialog's first text is checked before submitting, then the result dialog is
        // awaited.
        assertEquals(confirm, texts(dialogRoot()).get(0));
        tap(dialogRoot(), "提交");
        waitFor(() -> find(dialogRoot(), result) != null);
    }

    private static List<String> answer(Activity main) {
        View box = main.findViewById(R.id.view_dati_jieshu);
        // null when the answer box is hidden, meaning no answer was accepted; otherwise its texts
        // in order: correct label, letters, my label, letters, analysis label, analysis.
        return box.isShown() ? texts(box) : null;
    }

    private static void assertColor(Activity main, int color) {
        // warning_red marks a wrong answer and right_green a right one.
        assertEquals(main.getResources().getColor(color),
                ((TextView) main.findViewById(R.id.view_dati_tv_my_da_an)).getCurrentTextColor());
    }

    @Test
    public void bankListsMajorsThatExpandToSubjectsOpeningChapters() throws Exception {
        Activity main = bank("13800000001", "abc123");
        waitForText(main, "会计学");
        // Majors start collapsed; tapping one inserts its subjects below it and tapping again
        // removes them.
        assertEquals(Arrays.asList("题库", "会计学", "计算机应用"), texts(root(main)));
        tap(root(main), "会计学");
        assertEquals(Arrays.asList("题库", "会计学", "基础会计", "财务管理", "计算机应用"), texts(root(main)));
        tap(root(main), "会计学");
        assertNull(find(root(main), "基础会计"));
        tap(root(main), "计算机应用");
        row(main, "计算机基础");
        waitForText(main, "第一章 计算机概述");
    }

    @Test
    public void chaptersCountQuestionsAndOfferPracticeOrWrongBook() throws Exception {
        Activity main = practice(null);
        // Each chapter row is followed by its question count.
        assertEquals(Arrays.asList("基础会计", "第一章 总论", "共4题", "第二章 会计要素", "共2题"), texts(root(main)));
        // practice opened and left as its questions come: the chapters stay
        tap(root(main), "第二章 会计要素");
        click(dialogRoot(), "练习题");
        backAsAnswersCome(main);
        assertNotNull(find(root(main), "共2题"));
        tap(root(main), "第二章 会计要素");
        assertEquals(Arrays.asList("练习题", "错题本"), texts(dialogRoot()));
        tap(dialogRoot(), "练习题");
        waitForText(main, "1. 下列属于负债的有?");
    }

    @Test
    public void practiceAnswersOnTapTimesJumpsAndHandsIn() throws Exception {
        Activity main = practice("第一章 总论");
        View r = root(main);
        waitForText(main, "00:00:02");
        assertEquals(Arrays.asList("00:00:02", "题号", "交卷", "单选题", "1/4", "1. 会计的基本职能是?", "核算与监督", "预测"),
                texts(r).subList(0, 8));
        // A wrong single choice shows the answer box at once: correct A, mine B, in red.
        tap(r, "预测");
        assertEquals(Arrays.asList("正确答案：", "A", "我的答案：", "B", "解析：", "会计的基本职能是核算与监督。"), answer(main));
        assertColor(main, R.color.warning_red);
        tap(r, "下一题");
        // Moving between questions keeps each answer and its colour: question 2 right in green,
        // question 1 still red.
        tap(r, "财务状况");
        assertColor(main, R.color.right_green);
        tap(r, "上一题");
        assertColor(main, R.color.warning_red);

        tap(r, "题号");
        RecyclerView grid = main.findViewById(R.id.dati_rlv_ti_list);
        assertEquals(4, grid.getChildCount());
        // One grid cell per question; tapping the third hides the grid and shows question 3.
        assertEquals("3", ((ZimuView) ((ViewGroup) grid.getChildAt(2)).getChildAt(0)).getText());
        grid.getChildAt(2).performClick();
        settle();
        assertEquals(View.GONE, grid.getVisibility());
        assertNotNull(find(r, "3. 下列属于资产的有?"));

        tap(r, "交卷");
        tap(dialogRoot(), "取消");
        tap(r, "交卷");
        // Two choice questions answered, one right and one wrong, so the wrong book then holds
        // only question 1 with mine still B.
        handIn("共4题,选择题已做2题,是否提交？", "选择题 做对1题做错1题");
        tap(dialogRoot(), "查看错题");
        assertEquals(Arrays.asList("错题本", "题号", "单选题", "1/1", "1. 会计的基本职能是?"), texts(r).subList(0, 5));
        assertEquals("B", answer(main).get(3));
        assertColor(main, R.color.warning_red);
    }

    @Test
    public void practiceRefusesIncompleteAnswersAndStopsAtTheEnds() throws Exception {
        Activity main = practice("第一章 总论");
        View r = root(main);
        // Handing in with no answers is refused by a toast before any dialog opens.
        tap(r, "交卷");
        waitForToast("还没有做题哦！");
        assertNull(dialogRoot());
        tap(r, R.id.dati_back);
        tap(dialogRoot(), "提交");
        assertNull(dialogRoot());
        // nothing was handed in, so the clock runs on and back still asks
        tap(r, R.id.dati_back);
        assertEquals("还没有交卷，是否提交？", texts(dialogRoot()).get(0));
        tap(dialogRoot(), "提交");
        // Previous on the first question and next on the last are refused by a toast, and the view
        // stays put at 4/4.
        tap(r, "上一题");
        waitForToast("这是第一题");
        tap(r, "下一题");
        tap(r, "下一题");
        // A multiple-choice question needs two or more picks before 确认, and an empty short answer
        // is refused; neither shows the answer box.
        tap(r, "库存现金");
        tap(r, "确认");
        waitForToast("请选择两个以上的答案");
        assertNull(answer(main));
        tap(r, "下一题");
        tap(r, "确认");
        waitForToast("请输入内容");
        assertNull(answer(main));
        tap(r, "下一题");
        waitForToast("最后一题了");
        assertNotNull(find(r, "4/4"));

        tap(r, "上一题");
        tap(r, "上一题");
        tap(r, "上一题");
        tap(r, "核算与监督");
        tap(r, "交卷");
        // Only question 1 answered, and right: 1 right, 0 wrong, so the wrong book has nothing to
        // show.
        handIn("共4题,选择题已做1题,是否提交？", "选择题 做对1题做错0题");
        tap(dialogRoot(), "查看错题");
        waitForToast("本次做题没有错误的");
    }

    @Test
    public void handInGradesSingleMultipleAndShortAnswers() throws Exception {
        Activity main = practice("第一章 总论");
        View r = root(main);
        tap(r, "核算与监督");
        assertColor(main, R.color.right_green);
        tap(r, "下一题");
        tap(r, "经营成果");
        tap(r, "下一题");
        tap(r, "应收账款");
        tap(r, "库存现金");
        tap(r, "确认");
        // The two picks show as AC both as correct and as mine, so the answer is right and green.
        assertEquals(Arrays.asList("AC", "AC"), Arrays.asList(answer(main).get(1), answer(main).get(3)));
        assertColor(main, R.color.right_green);
        tap(r, "下一题");
        type(r, R.id.view_dati_ed_jianda_my_da_an, "资产等于负债");
        tap(r, "确认");
        // A short answer shows only labels and the model answer, and it stays shown after leaving
        // the question and coming back.
        assertEquals(Arrays.asList("正确答案：", "我的答案：", "解析：", "资产=负债+所有者权益"), answer(main));
        tap(r, "上一题");
        tap(r, "下一题");
        assertEquals(Arrays.asList("正确答案：", "我的答案：", "解析：", "资产=负债+所有者权益"), answer(main));

        tap(r, "交卷");
        // Three choice questions answered: 1 and 3 right, 2 wrong; the short answer is not
        // counted. Question 2 is then the only wrong-book entry, with mine A.
        handIn("共4题,选择题已做4题,是否提交？", "选择题 做对2题做错1题");
        tap(dialogRoot(), "查看错题");
        assertEquals(Arrays.asList("1/1", "1. 资产负债表反映企业某一时点的?"), texts(r).subList(3, 5));
        assertEquals("A", answer(main).get(3));
    }

    @Test
    public void chapterOpenedAgainReadsKeptQuestionsAndTimesThePractice() throws Exception {
        Activity main = practice("第一章 总论");
        View r = root(main);
        // Leaves with 退出 and stops the server; the chapter opened again still shows its questions,
        // and its clock starts again.
        tap(r, R.id.dati_back);
        tap(dialogRoot(), "退出");
        ClassroomServer.stop();
        tap(r, "第一章 总论");
        tap(dialogRoot(), "练习题");
        waitForText(main, "1. 会计的基本职能是?");
        waitForText(main, "00:00:01");

        // The server is back for the hand-in; question 3 with 库存现金 and 应付账款 is wrong, giving 0
        // right, 1 wrong.
        ClassroomServer.start();
        tap(r, "下一题");
        tap(r, "下一题");
        tap(r, "库存现金");
        tap(r, "应付账款");
        tap(r, "确认");
        assertColor(main, R.color.warning_red);
        tap(r, R.id.dati_back);
        // Submitting from back leads to the same confirm dialog as 交卷.
        assertEquals("还没有交卷，是否提交？", texts(dialogRoot()).get(0));
        tap(dialogRoot(), "提交");
        handIn("共4题,选择题已做1题,是否提交？", "选择题 做对0题做错1题");
    }

    @Test
    public void wrongBookShowsTheAnswersGivenAfterAHandIn() throws Exception {
        Activity main = practice(null);
        View r = root(main);
        tap(r, "第一章 总论");
        // Before any hand-in the wrong book is empty.
        tap(dialogRoot(), "错题本");
        waitForToast("没有错题哦");

        tap(r, "第一章 总论");
        tap(dialogRoot(), "练习题");
        waitForText(main, "1/4");
        tap(r, "决策");
        tap(r, "交卷");
        handIn("共4题,选择题已做1题,是否提交？", "选择题 做对0题做错1题");
        // After a wrong hand-in of question 1, the wrong book shows only that question without 交卷,
        // with A correct and C mine.
        tap(dialogRoot(), "退出");
        tap(r, "第一章 总论");
        tap(dialogRoot(), "错题本");
        waitForText(main, "1/1");
        assertNull(find(r, "交卷"));
        assertEquals(Arrays.asList("正确答案：", "A", "我的答案：", "C"), answer(main).subList(0, 4));
    }

    @Test
    public void classListShowsTwoSectionsOfLessons() throws Exception {
        Activity host = launch(ListHost.class);
        RecyclerView list = host.findViewById(R.id.list_rlv_class);
        // Twelve items in all, section headers included; the first lesson row gives its name,
        // time, state and enter button.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(Arrays.asList("今日课程", "现代企业管理信息系统精讲20181023第2节", "2018-10-25-19:0-21:30", "未上课", "进入"),
                texts(root(host)).subList(0, 5));
        tap(list.getChildAt(2), "进入");
        waitForToast("2     --");
        // Scrolling to position 6 brings the second section's header into view.
        list.scrollToPosition(6);
        settle();
        assertNotNull(find(root(host), "后续课程"));
    }

    @Test
    public void tikuAdapterShowsItsRowsInTreeText() throws Exception {
        Activity activity = launch(Activity.class);
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        list.setAdapter(new TikuAdapter(R.layout.item_tree_text,
                Arrays.asList(new TiKuTreeBean("基础会计"), new TiKuTreeBean("财务管理"))));
        activity.setContentView(list);
        settle();
        assertEquals(Arrays.asList("基础会计", "财务管理"), texts(list));
    }

    @Test
    public void accessCheckRefusesUsersNotEnrolledAndFlagsBadData() throws Exception {
        Activity main = bank("13800000002", "abc456");
        // This user fails the access check, so no majors are listed.
        waitForToast("用户未报名");
        assertNull(find(root(main), "会计学"));
        // the server out of reach, or no user stored: the loading dialog goes
        tap(root(main), R.id.tiku_back);
        ClassroomServer.stop();
        tap(root(main), "题库");
        waitForToast("异常");
        assertNull(dialogRoot());
        // With the user table emptied, KzTiKuFragment hosted alone must not leave its loading
        // dialog up.
        DatabaseManager.getInstance().getDaoSession().getUserBeanDao().deleteAll();
        SignTest.Host.sRoot = new KzTiKuFragment();
        launch(SignTest.Host.class);
        assertNull(dialogRoot());

        // No seeded user can reach the bank with an id card the server does not know (code 2).
        List<String> got = new ArrayList<>();
        // Each body maps to one callback: code 0 with SPECIALTYS passes that string on, code 1
        // means no power, and code 2 or code 0 without SPECIALTYS is an error.
        for (String data : new String[]{"{code:0,SPECIALTYS:'1,2'}", "{code:1}", "{code:2}", "{code:0}"}) {
            KzTiKuParser.checkPowerTiKu(data, new Recorder(got));
        }
        assertEquals(Arrays.asList("has 1,2", "none", "error", "error"), got);
    }

    @Test
    public void parsersReadQuestionsGradesAndFailures() {
        List<String> got = new ArrayList<>();
        Recorder rec = new Recorder(got);
        // Type 3 with ABC becomes 简答题 keeping [ABC], with the leading <p> dropped and the closing
        // one kept. Type 2 with AC becomes 多选题 split into [A, C]. An empty list and code 1 both
        // report failure.
        KzTiKuParser.parserTiKuDaAn("{code:0,questionOrderList:[{TEST_QUESTION_TYPE:3,TEST_QUESTION_DAAN:'ABC',"
                + "TEST_QUESTION_NAME:'<p>Q</p>'},{TEST_QUESTION_TYPE:2,TEST_QUESTION_DAAN:'AC',TEST_QUESTION_NAME:'R'}]}", rec);
        KzTiKuParser.parserTiKuDaAn("{code:0,questionOrderList:[]}", rec);
        KzTiKuParser.parserTiKuDaAn("{code:1}", rec);
        // Wrong-book entries take WRONG_ANSWER as my answer and are marked over; type 1 is 单选题.
        KzTiKuParser.parserCuoTi("{code:0,data:[{TEST_QUESTION_TYPE:1,TEST_QUESTION_DAAN:'A',TEST_QUESTION_NAME:'S',"
                + "WRONG_ANSWER:'B'},{TEST_QUESTION_TYPE:3,TEST_QUESTION_DAAN:'ABC',TEST_QUESTION_NAME:'T',WRONG_ANSWER:'AB'}]}", rec);
        KzTiKuParser.parserCuoTi("{code:0,data:[]}", rec);
        // The hand-in passes the error count first, then the right count, as strings; code 1 is an
        // error.
        KzTiKuParser.parserTijiao("{code:0,errorcount:1,yescount:2}", rec);
        KzTiKuParser.parserTijiao("{code:1}", rec);
        assertEquals(Arrays.asList("简答题[ABC]Q</p>  false", "多选题[A, C]R  false", "failed", "failed",
                "单选题[A]S B true", "简答题[ABC]T AB true", "failed", "wrong 1 right 2", "error"), got);
    }

    /**
     * Implements all three listener interfaces, appending one string per call to the shared list,
     * so a run of parser calls is checked with one equality.
     */
    private static class Recorder implements IPowerListener, IDaTiParserListListener, ITiJiaoListener {
        private final List<String> mGot;

        Recorder(List<String> got) {
            mGot = got;
        }

        public void onHasPower(String id) {
            mGot.add("has " + id);
        }

        public void onNoPower() {
            mGot.add("none");
        }

        public void onPowerError() {
            mGot.add("error");
        }

        public void onDatiParserSuccess(ArrayList<DaTiBean> list) {
            for (DaTiBean b : list) {
                // Type name, answers and question run together, then my answer and isOver after
                // spaces; practice questions have an empty answer, giving two spaces before false.
                mGot.add(b.datiTypeStr + b.daAns + b.wenti + " " + b.myDaAn + " " + b.isOver);
            }
        }

        public void onDatiParserFailed() {
            mGot.add("failed");
        }

        public void onTijiaoSuccess(String errorCount, String yesCount) {
            mGot.add("wrong " + errorCount + " right " + yesCount);
        }

        public void onTijiaoError() {
            mGot.add("error");
        }
    }
}
