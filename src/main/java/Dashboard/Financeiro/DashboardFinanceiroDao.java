/*
 * Builds the figures for a financial dashboard for one company: totals of open and settled
 * receivables and payables in a period, pie datasets by plan account and fixed/variable mode, and
 * bar datasets for the next 15 days, the past and next 12 months, and overdue receivables.
 * getDashboardFinanceiro fetches receivable and payable lists through ReceberDao and PagarDao and
 * keeps the sums in instance fields. pieFinanceiroReceber and pieFinanceiroPagar only read those
 * fields, so they show the figures of the latest getDashboardFinanceiro call on the same instance,
 * or zeros before any call. Every other method queries the receber, pagar, planocontas and empresa
 * tables directly through the connection from GenericDAO and returns a JFreeChart dataset.
 */
package Dashboard.Financeiro;

import Conecxao.GenericDAO;

import Pagar.PagarDao;
import Pagar.Pagar_2;

import Receber.ReceberDao;
import Receber.Receber_2;

import Util.Funcoes;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.Calendar;
import java.util.List;

import org.jfree.data.category.CategoryDataset;
import org.jfree.data.category.DefaultCategoryDataset;
import org.jfree.data.general.DefaultPieDataset;
import org.jfree.data.general.PieDataset;

/**
 * Holds the period totals as mutable state shared between getDashboardFinanceiro and the two pie
 * methods, so one instance should not serve calls for different companies or periods at once.
 */
public class DashboardFinanceiroDao extends GenericDAO {
    
    //TOTAIS
    private double totalValorReceber = 0.0;
    /**
     * Sum of valor_rec for CR receivables whose receipt date falls inside the period.
     */
    private double totalValorRecebido = 0.0;
    /**
     * Sum of valor_pag for CP payables whose payment date falls inside the period.
     */
    private double totalValorPago = 0.0;
    /**
     * Sum of valor_original for open (CA) payables; unlike receivables, fine and interest are not
     * added.
     */
    private double totalValorPagar = 0.0;
    /**
     * Open receivables minus open payables, set at the end of getDashboardFinanceiro.
     */
    private double totalSaldoPendente = 0.0;
    /**
     * Received minus paid in the period, set at the end of getDashboardFinanceiro.
     */
    private double totalSaldoConcretizado = 0.0;
    
    //MÉTODO PARA RETORNA OS DADOS DE VALOR
    public DashboardFinanceiro getDashboardFinanceiro(String idEmpresa, String dataInicial,String dataFinal) throws Exception{
        
        // Resetting every total first keeps sums from an earlier call from carrying over, since
        // the loops below only add to these fields.
        totalValorReceber = 0.0;
        totalValorRecebido = 0.0;
        totalValorPagar = 0.0;
        totalValorPago = 0.0;
        totalSaldoPendente = 0.0;
        totalSaldoConcretizado = 0.0;
        
        // Both dates must be text in yyyy-MM-dd form; anything else makes LocalDate.parse throw
        // before any query runs.
        DateTimeFormatter formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        LocalDate dataInicioFormatada = LocalDate.parse(dataInicial, formatter);
        LocalDate dataFinalformatada = LocalDate.parse(dataFinal, formatter);
        // Formatting the parsed dates back to text means only strings that parsed as real dates
        // are spliced into the SQL below.
        dataInicial = dataInicioFormatada.format(formatter);
        dataFinal = dataFinalformatada.format(formatter);
        // Doubles backslashes and single quotes so the company id can sit inside the quoted
        // literal of the string-built where clauses.
        String idEmpresaLiteral = escaparLiteral(idEmpresa);
        
        //RECEBE PASSANDO A CONDICAO PARA A LISTA SEREM BUSCADAS OS REGISTROS
        String whereReceber = " r.id_empresa like '"+idEmpresaLiteral+"' "
                + "and (r.data_rec between '"+dataInicial+"' and '"+dataFinal+"' "
                + "or r.vencimento between '"+dataInicial+"' and '"+dataFinal+"') "
                + "and r.status in ('CR','CA') "
                + "and r.tipo in ('FV','FD') "
                + "order by c.nome,r.vencimento,r.documento;";
        // The where clause keeps a receivable if either its receipt date or its due date lies in
        // the period, so the loop below must filter CR rows again by receipt date.
        List<Receber_2> listaReceber = new ReceberDao().getListaReceber(whereReceber);
        
        //CALCULA TOTAL A RECEBER
        for(Receber_2 receber:listaReceber){
            
            // Open receivables count in full whatever their dates, as long as the query returned
            // them, which it does when the due date or receipt date is in range.
            if(receber.getStatus().equals("CA")){//CONTAS EM ABERTO
                
                // An open account counts at its original value plus fine and interest; for example
                // original 100, fine 5 and interest 2 add 107.
                totalValorReceber = totalValorReceber + receber.getValor_original()+receber.getMulta()+receber.getJuros();
            
            } else if(receber.getStatus().equals("CR")){//CONTAS RECEBIDAS
                
                // A CR row must carry data_rec as yyyy-MM-dd text, otherwise the parse throws and
                // the whole dashboard call fails.
                LocalDate dataRec = LocalDate.parse(receber.getData_rec(), formatter);
                // The range check is inclusive on both ends: a receipt on the first or last day
                // counts, one a day past the end is skipped even though its due date brought the
                // row in.
                if(!dataRec.isBefore(dataInicioFormatada) && !dataRec.isAfter(dataFinalformatada)){//SE NÃO FOR ANTES E NÃO FOR DEPOIS, ESTÁ DENTRO DO PERÍODO
                    
                    // Received amounts use valor_rec, the value actually received, not the
                    // original value.
                    totalValorRecebido = totalValorRecebido + receber.getValor_rec();
                
                }
                
            }
        }
        
        //RECEBE PASSANDO A CONDICAO PARA A LISTA SEREM BUSCADAS OS REGISTROS
        String wherePagar = " p.id_empresa like '"+idEmpresaLiteral+"' "
                + "and p.status in ('CA','CP') "
                + "and (p.data_pag between '"+dataInicial+"' and '"+dataFinal+"' "
                + "or p.vencimento between '"+dataInicial+"' and '"+dataFinal+"') "
                + "and p.tipo in ('FE','FP') "
                + "order by f.nome,p.vencimento,p.documento;";
        // Same period rule as for receivables: rows come in by payment date or by due date,
        // limited to status CA or CP.
        List<Pagar_2> listaPagar = new PagarDao().getLista(wherePagar);
        
        // Because the query admits only CA and CP, every row reaching the else branch is a CP
        // (paid) payable.
        for(Pagar_2 pagar:listaPagar){
            
            if(pagar.getStatus().equals("CA")){ //EM ABERTO
                
                // Open payables add only valor_original, with no fine or interest.
                totalValorPagar = totalValorPagar + pagar.getValor_original();
            
            } else {
            
                // As with receivables, a CP row included by its due date counts only when its
                // payment date is in the period.
                LocalDate dataPag = LocalDate.parse(pagar.getData_pag(), formatter);
                // Inclusive on both ends, matching the receivable check above.
                if(!dataPag.isBefore(dataInicioFormatada) && !dataPag.isAfter(dataFinalformatada)){
                    
                    // Paid amounts use valor_pag, the value actually paid.
                    totalValorPago = totalValorPago + pagar.getValor_pag();
                
                }
            
            }
        }
        
        //DEFINE VALORES PENDENTE E CONCRETIZADO
        totalSaldoPendente = totalValorReceber - totalValorPagar;
        // Example: received 500 and paid 300 give a concretized balance of 200, while open
        // receivables of 107 against open payables of 50 give a pending balance of 57.
        totalSaldoConcretizado = totalValorRecebido - totalValorPago;
        
        // Returns a new value object each call; the same numbers also stay in the fields for the
        // pie methods.
        DashboardFinanceiro dash = new DashboardFinanceiro();
        dash.setValorReceber(totalValorReceber);
        dash.setValorRecebida(totalValorRecebido);
        dash.setValorPagar(totalValorPagar);
        dash.setValorPago(totalValorPago);
        dash.setSaldoPendente(totalSaldoPendente);
        dash.setSaldoConcretizado(totalSaldoConcretizado);
        return dash;
        
    }
    
    /**
     * Returns null for null input; otherwise each backslash becomes two and each single quote
     * becomes two single quotes, the escaping used inside SQL string literals.
     */
    private static String escaparLiteral(String valor){
        return valor == null ? null : valor.replace("\\", "\\\\").replace("'", "''");
    }
    
    //PIE FINANCEIRO RECEBER
    public PieDataset pieFinanceiroReceber() throws Exception{

        // Reads the fields left by the latest getDashboardFinanceiro call, so both slices are zero
        // if that method has not run yet.
        DefaultPieDataset dataset = new DefaultPieDataset();

        // RECEBIDO is the received total in the period and À RECEBER the open total including fine
        // and interest.
        dataset.setValue("RECEBIDO", totalValorRecebido);
        dataset.setValue("À RECEBER", totalValorReceber);
        
        return dataset;

    }
    
    //PIE FINANCEIRO PAGAR
    public PieDataset pieFinanceiroPagar() throws Exception{

        // Like pieFinanceiroReceber, this depends on getDashboardFinanceiro having been called
        // first on this instance.
        DefaultPieDataset dataset = new DefaultPieDataset();

        dataset.setValue("PAGO", totalValorPago);
        dataset.setValue("À PAGAR", totalValorPagar);
        
        return dataset;

    }
    
    //PIE FINANCEIRO PLANO DE CONTAS DE RECEITAS
    public PieDataset pieFinanceiroPlanoContasReceita(String idEmpresa, String dataInicial, String dataFinal) throws Exception{

        // One slice per plan account of receivables launched in the period, keyed by the account
        // name.
        DefaultPieDataset dataset = new DefaultPieDataset();

        // Each row adds valor_original while still open (CA) and valor_rec otherwise, so open and
        // settled receivables are summed in one figure; the period is taken from the launch date,
        // not due or receipt date, and the company id is matched with LIKE, so wildcard characters
        // in it widen the match.
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "pp.nome as plano_contas, sum(if(p.status = 'CA', p.valor_original, p.valor_rec)) as valor "
                + " from receber p "
                + " inner join planocontas pp "
                + " on p.id_planocontas = pp.id "
                + " where p.id_empresa like ? "
                + "and date(lancamento) between ? and  ? "
                + "and p.tipo in ('FD','FV') "
                + "group by pp.id");
        // Dates are bound as parameters here, so they are compared against date(lancamento) in
        // whatever text form the caller passes.
        stmt.setString(1, idEmpresa);
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            // A slice value comes from the database sum for that plan account; getDouble returns 0
            // when the sum is SQL NULL.
            dataset.setValue(rs.getString("plano_contas"), rs.getDouble("valor"));
        
        }
        
        stmt.close();
        rs.close();
        
        return dataset;

    }
    
    //PIE FINANCEIRO PLANO DE CONTAS DE DIPESAS
    public PieDataset pieFinanceiroPlanoContasDespesa(String idEmpresa, String dataInicial, String dataFinal) throws Exception{

        // One slice per plan account of payables launched in the period, summing the valor column
        // for every status.
        DefaultPieDataset dataset = new DefaultPieDataset();

        // Unlike the receivables pie, there is no switch by status: every payable of type FP or FE
        // launched in the range counts with p.valor.
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "pp.nome as plano_contas, sum(p.valor) as valor "
                + "from pagar p "
                + " inner join planocontas pp "
                + " on p.id_planocontas = pp.id "
                + " where p.id_empresa like ? "
                + "and date(lancamento) between ? and  ? "
                + "and p.tipo in ('FP','FE') "
                + " group by pp.id");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            dataset.setValue(rs.getString("plano_contas"), rs.getDouble("valor"));
        
        }
        
        stmt.close();
        rs.close();
        
        return dataset;

    }
    
    //PIE FINANCEIRO FIXO E VARIAVEL DE DIPESAS
    public PieDataset pieFinanceiroDespesaFixoVariavel(String idEmpresa, String dataInicial, String dataFinal) throws Exception{

        // Splits expenses into at most two slices, FIXO and VARIAVEL, taken from the plan
        // account's modo_conta; payables in plan accounts with any other mode are left out.
        DefaultPieDataset dataset = new DefaultPieDataset();

        // Grouping by modo_conta yields one row per mode present in the period, so a mode without
        // payables gets no slice at all.
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "pp.modo_conta as modo_conta, sum(p.valor) as valor "
                + " from pagar p "
                + " inner join planocontas pp "
                + " on p.id_planocontas = pp.id "
                + " where p.id_empresa like ? "
                + "and date(lancamento) between ? and  ? "
                + "and pp.modo_conta in ('FIXO', 'VARIAVEL') "
                + "and p.tipo in ('FP','FE') "
                + "group by pp.modo_conta");
        stmt.setString(1, idEmpresa);
        stmt.setString(2, dataInicial);
        stmt.setString(3, dataFinal);
        ResultSet rs = stmt.executeQuery();
        
        while(rs.next()){
            
            dataset.setValue(rs.getString("modo_conta"), rs.getDouble("valor"));
        
        }
        
        stmt.close();
        rs.close();
        
        return dataset;

    }
    
    /**
     * Charts open receivables and open payables by due date for today and the next 14 days,
     * fifteen columns in all.
     */
    public CategoryDataset barFinanceiroProximos15Dias(String idEmpresa) throws Exception{
    
        // Rows of the dataset are the series A RECEBER and A PAGAR; columns are the day labels.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        
        // Each of the two unioned selects returns one row with fifteen conditional sums, one per
        // day offset from the database clock's current date; entries already overdue or due after
        // day 14 add 0 to every column.
        PreparedStatement stmt = getConnection().prepareStatement("(select 'A RECEBER' as tipo,"
                + " sum(if(date(r.vencimento) = date(now()), r.valor_original, 0)) dia_0, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 1 DAY), r.valor_original, 0)) dia_1, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 2 DAY), r.valor_original, 0)) dia_2, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 3 DAY), r.valor_original, 0)) dia_3, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 4 DAY), r.valor_original, 0)) dia_4, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 5 DAY), r.valor_original, 0)) dia_5, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 6 DAY), r.valor_original, 0)) dia_6, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 7 DAY), r.valor_original, 0)) dia_7, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 8 DAY), r.valor_original, 0)) dia_8, "
                + " sum(if(date(r.vencimento) = date(now() + INTERVAL 9 DAY), r.valor_original, 0)) dia_9, "
                + "sum(if(date(r.vencimento) = date(now() + INTERVAL 10 DAY), r.valor_original, 0)) dia_10, "
                + "sum(if(date(r.vencimento) = date(now() + INTERVAL 11 DAY), r.valor_original, 0)) dia_11, "
                + "sum(if(date(r.vencimento) = date(now() + INTERVAL 12 DAY), r.valor_original, 0)) dia_12, "
                + "sum(if(date(r.vencimento) = date(now() + INTERVAL 13 DAY), r.valor_original, 0)) dia_13, "
                + "sum(if(date(r.vencimento) = date(now() + INTERVAL 14 DAY), r.valor_original, 0)) dia_14 "
                + "from receber r where r.id_empresa like ? "
                + "and tipo in ('FD','FV') "
                + "and r.status = 'CA') "
                + " union all "
                + " (select 'A PAGAR'  as tipo,"
                + " sum(if(date(p.vencimento) = date(now()), p.valor_original, 0)) dia_0, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 1 DAY), p.valor_original, 0)) dia_1, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 2 DAY), p.valor_original, 0)) dia_2, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 3 DAY), p.valor_original, 0)) dia_3, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 4 DAY), p.valor_original, 0)) dia_4, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 5 DAY), p.valor_original, 0)) dia_5, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 6 DAY), p.valor_original, 0)) dia_6, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 7 DAY), p.valor_original, 0)) dia_7, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 8 DAY), p.valor_original, 0)) dia_8, "
                + " sum(if(date(p.vencimento) = date(now() + INTERVAL 9 DAY), p.valor_original, 0)) dia_9, "
                + "sum(if(date(p.vencimento) = date(now() + INTERVAL 10 DAY), p.valor_original, 0)) dia_10, "
                + "sum(if(date(p.vencimento) = date(now() + INTERVAL 11 DAY), p.valor_original, 0)) dia_11, "
                + "sum(if(date(p.vencimento) = date(now() + INTERVAL 12 DAY), p.valor_original, 0)) dia_12, "
                + "sum(if(date(p.vencimento) = date(now() + INTERVAL 13 DAY), p.valor_original, 0)) dia_13, "
                + "sum(if(date(p.vencimento) = date(now() + INTERVAL 14 DAY), p.valor_original, 0)) dia_14 "
                + "from pagar p where p.id_empresa like ? "
                + "and p.tipo in ('FP','FE') "
                + "and p.status = 'CA');");
        // The company id is bound twice because each half of the union has its own placeholder.
        stmt.setString(1, idEmpresa);
        stmt.setString(2, idEmpresa);
        ResultSet rs = stmt.executeQuery();
        
        // Runs twice when both halves return rows, once per series, read from the tipo column.
        while(rs.next()){
            
            // A zero sum becomes null so no bar is drawn for that day; the column key comes from
            // Funcoes.getDataAtualAddDias with the same offset as the SQL column, which keeps
            // label and value aligned.
            dataset.addValue((rs.getDouble("dia_0")==0?null:rs.getDouble("dia_0")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(0));
            dataset.addValue((rs.getDouble("dia_1")==0?null:rs.getDouble("dia_1")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(1));
            dataset.addValue((rs.getDouble("dia_2")==0?null:rs.getDouble("dia_2")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(2));
            dataset.addValue((rs.getDouble("dia_3")==0?null:rs.getDouble("dia_3")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(3));
            dataset.addValue((rs.getDouble("dia_4")==0?null:rs.getDouble("dia_4")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(4));
            dataset.addValue((rs.getDouble("dia_5")==0?null:rs.getDouble("dia_5")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(5));
            dataset.addValue((rs.getDouble("dia_6")==0?null:rs.getDouble("dia_6")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(6));
            dataset.addValue((rs.getDouble("dia_7")==0?null:rs.getDouble("dia_7")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(7));
            dataset.addValue((rs.getDouble("dia_8")==0?null:rs.getDouble("dia_8")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(8));
            dataset.addValue((rs.getDouble("dia_9")==0?null:rs.getDouble("dia_9")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(9));
            dataset.addValue((rs.getDouble("dia_10")==0?null:rs.getDouble("dia_10")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(10));
            dataset.addValue((rs.getDouble("dia_11")==0?null:rs.getDouble("dia_11")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(11));
            dataset.addValue((rs.getDouble("dia_12")==0?null:rs.getDouble("dia_12")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(12));
            dataset.addValue((rs.getDouble("dia_13")==0?null:rs.getDouble("dia_13")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(13));
            dataset.addValue((rs.getDouble("dia_14")==0?null:rs.getDouble("dia_14")),rs.getString("tipo"), Funcoes.getDataAtualAddDias(14));
            
        }
        
        stmt.close();
        rs.close();
        
        return dataset;

    }
    
    /**
     * Charts what was actually received and paid in each of the last twelve calendar months
     * including the current one, plus the monthly balance.
     */
    public CategoryDataset barFinanceiroUltimos12Meses(String idEmpresa) throws Exception{

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        // The month number comes from the JVM clock while the queries below use the database
        // clock, so the two must agree for labels to match the data.
        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based; for March (2) the array holds -9 through 2, the oldest
        // month first.
        int[] ultimos_12_Meses = {calendar.get(Calendar.MONTH)-11, calendar.get(Calendar.MONTH)-10,calendar.get(Calendar.MONTH)-9,
            calendar.get(Calendar.MONTH)-8,calendar.get(Calendar.MONTH)-7, calendar.get(Calendar.MONTH)-6,
            calendar.get(Calendar.MONTH)-5,calendar.get(Calendar.MONTH)-4,calendar.get(Calendar.MONTH)-3,
            calendar.get(Calendar.MONTH)-2,calendar.get(Calendar.MONTH)-1, calendar.get(Calendar.MONTH)};
        
        String mesAbreviado = "";
        // Starts at 12 and is decremented before use, so the first pass queries 11 months back and
        // the last pass queries the current month (offset 0).
        int indexMes = 12;
        for(int i=0; i<ultimos_12_Meses.length; i++){
            
            // Keeps indexMes in step with i: offset = 11 - i.
            indexMes--;
            //trata quando a subtração institencia mes negativo, para poder somar 12 e voltar pro mes correto
            int mes = ultimos_12_Meses[i] < 0 ? ultimos_12_Meses[i]+12 : ultimos_12_Meses[i];
            
            // Reset each month so sums do not carry over between bars.
            double valorReceberMes = 0;
            double valorPagarMes = 0;
        
            // Continuing the March example, -9 becomes 3 and yields Abr, so the labels run from
            // Abr to Mar.
            switch(mes){
                case 0:
                    mesAbreviado = "Jan";
                    break;
                case 1:
                    mesAbreviado = "Fev";
                    break;
                case 2:
                    mesAbreviado = "Mar";
                    break;
                case 3:
                    mesAbreviado = "Abr";
                    break;
                case 4:
                    mesAbreviado = "Mai";
                    break;
                case 5:
                    mesAbreviado = "Jun";
                    break;
                case 6:
                    mesAbreviado = "Jul";
                    break;
                case 7:
                    mesAbreviado = "Ago";
                    break;
                case 8:
                    mesAbreviado = "Set";
                    break;
                case 9:
                    mesAbreviado = "Out";
                    break;
                case 10:
                    mesAbreviado = "Nov";
                    break;
                case 11:
                    mesAbreviado = "Dez";
                    break;
            }
            
            // The between bounds are the first and last day of the month indexMes months back:
            // subtracting DAYOFMONTH(last_day)-1 days from the month's last day lands on day 1, so
            // for a 30-day month 29 days are subtracted from day 30.
            PreparedStatement stmt = getConnection().prepareStatement("select valor_rec from receber where id_empresa like ? "
                    + "and date(data_rec) between  DATE_SUB(last_day(DATE_ADD(date(now()), INTERVAL -"+indexMes+" month)), INTERVAL DAYOFMONTH(last_day(DATE_ADD(date(now()), INTERVAL -"+indexMes+" month)))-1 DAY) and last_day(DATE_ADD(date(now()), INTERVAL -"+indexMes+" month)) "
                    + "and status = 'CR' and tipo in ('FD','FV');"
            );
            // indexMes is an int spliced into the SQL text, while the company id goes through a
            // parameter.
            stmt.setString(1, idEmpresa);
            ResultSet rs = stmt.executeQuery();

            while(rs.next()){

                // Receipts are summed in Java, row by row, from valor_rec of CR receivables.
                valorReceberMes += rs.getDouble("valor_rec");

            }
            
            stmt.close();
            rs.close();
            
            stmt = getConnection().prepareStatement("select valor_pag from pagar where id_empresa like ? "
                    + "and status = 'CP' and tipo in ('FP','FE') "
                    + "and date(data_pag) between  DATE_SUB(last_day(DATE_ADD(date(now()), INTERVAL -"+indexMes+" month)), INTERVAL DAYOFMONTH(last_day(DATE_ADD(date(now()), INTERVAL -"+indexMes+" month)))-1 DAY) and last_day(DATE_ADD(date(now()), INTERVAL -"+indexMes+" month));"
            );
            stmt.setString(1, idEmpresa);
            rs = stmt.executeQuery();

            while(rs.next()){

                valorPagarMes += rs.getDouble("valor_pag");

            }
            stmt.close();
            rs.close();
            
            // The balance is received minus paid for that month, and may be negative.
            double saldoMes = valorReceberMes - valorPagarMes;
            
            // Zero sums become null so empty months draw no bar.
            dataset.addValue((valorReceberMes==0?null:valorReceberMes),"RECEBIDO", mesAbreviado);
            dataset.addValue((valorPagarMes==0?null:valorPagarMes),"PAGO", mesAbreviado);
            // The SALDO bar is dropped whenever nothing was received, even if something was paid
            // that month.
            dataset.addValue((valorReceberMes==0?null:saldoMes),"SALDO", mesAbreviado);
            
        }
        
        return dataset;

    }
    
    /**
     * Charts open receivables and open payables by due date for the current month and the eleven
     * after it, plus the expected monthly balance.
     */
    public CategoryDataset barFinanceiroProximos12Meses(String idEmpresa) throws Exception{

        DefaultCategoryDataset dataset = new DefaultCategoryDataset();

        Calendar calendar = Calendar.getInstance();
        // Values run from the current zero-based month up to 11 more; for November (10) they are
        // 10 through 21.
        int[] proximos_12_Meses = {calendar.get(Calendar.MONTH), calendar.get(Calendar.MONTH)+1,calendar.get(Calendar.MONTH)+2,
            calendar.get(Calendar.MONTH)+3,calendar.get(Calendar.MONTH)+4, calendar.get(Calendar.MONTH)+5,
            calendar.get(Calendar.MONTH)+6,calendar.get(Calendar.MONTH)+7,calendar.get(Calendar.MONTH)+8,
            calendar.get(Calendar.MONTH)+9,calendar.get(Calendar.MONTH)+10, calendar.get(Calendar.MONTH)+11};
        
        String mesAbreviado = "";
        // Starts at -1 and is incremented before use, so the offsets run 0 through 11, in step
        // with i.
        int indexMes = -1;
        for(int i=0; i<proximos_12_Meses.length; i++){
            
            // Values above 11 wrap back: in the November example 12 becomes 0 (Jan) and 21 becomes
            // 9 (Out).
            indexMes++;
            //trata quando a soma passa de dezembro, para poder subtrair 12 e voltar pro mes correto
            int mes = proximos_12_Meses[i] > 11 ? proximos_12_Meses[i]-12 : proximos_12_Meses[i];
            
            // Reset each month so sums do not carry over between bars.
            double valorReceberMes = 0;
            double valorPagarMes = 0;
        
            switch(mes){
                case 0:
                    mesAbreviado = "Jan";
                    break;
                case 1:
                    mesAbreviado = "Fev";
                    break;
                case 2:
                    mesAbreviado = "Mar";
                    break;
                case 3:
                    mesAbreviado = "Abr";
                    break;
                case 4:
                    mesAbreviado = "Mai";
                    break;
                case 5:
                    mesAbreviado = "Jun";
                    break;
                case 6:
                    mesAbreviado = "Jul";
                    break;
                case 7:
                    mesAbreviado = "Ago";
                    break;
                case 8:
                    mesAbreviado = "Set";
                    break;
                case 9:
                    mesAbreviado = "Out";
                    break;
                case 10:
                    mesAbreviado = "Nov";
                    break;
                case 11:
                    mesAbreviado = "Dez";
                    break;
            }
            
            // Same first-to-last-day month window as the past-months chart, here moved forward by
            // indexMes months and applied to the due date of open (CA) receivables.
            PreparedStatement stmt = getConnection().prepareStatement("select valor_original from receber where id_empresa like ? "
                    + "and date(vencimento) between  DATE_SUB(last_day(DATE_ADD(date(now()), INTERVAL +"+indexMes+" month)), INTERVAL DAYOFMONTH(last_day(DATE_ADD(date(now()), INTERVAL +"+indexMes+" month)))-1 DAY) and last_day(DATE_ADD(date(now()), INTERVAL +"+indexMes+" month)) "
                    + "and tipo in ('FD','FV') and status = 'CA';"
            );
            stmt.setString(1, idEmpresa);
            ResultSet rs = stmt.executeQuery();

            while(rs.next()){

                valorReceberMes += rs.getDouble("valor_original");

            }
            
            stmt.close();
            rs.close();
            
            // Open payables due in the same month window, summed by valor_original.
            stmt = getConnection().prepareStatement("select valor_original from pagar where id_empresa like ? "
                    + "and date(vencimento) between DATE_SUB(last_day(DATE_ADD(date(now()), INTERVAL +"+indexMes+" month)), INTERVAL DAYOFMONTH(last_day(DATE_ADD(date(now()), INTERVAL +"+indexMes+" month)))-1 DAY) and last_day(DATE_ADD(date(now()), INTERVAL +"+indexMes+" month)) "
                    + "and tipo in ('FP','FE') and status = 'CA';"
            );
            stmt.setString(1, idEmpresa);
            rs = stmt.executeQuery();

            while(rs.next()){

                valorPagarMes += rs.getDouble("valor_original");

            }
            stmt.close();
            rs.close();
            
            // Expected balance for the month: open receivables minus open payables due in it.
            double saldoMes = valorReceberMes - valorPagarMes;
            
            // Series names differ from the past-months chart (À RECEBER and À PAGAR instead of
            // RECEBIDO and PAGO).
            dataset.addValue((valorReceberMes==0?null:valorReceberMes),"À RECEBER", mesAbreviado);
            dataset.addValue((valorPagarMes==0?null:valorPagarMes),"À PAGAR", mesAbreviado);
            // Here SALDO is null only when both sums are zero, so a month with only payables still
            // shows a negative balance.
            dataset.addValue((valorPagarMes==0&&valorReceberMes==0?null:saldoMes),"SALDO", mesAbreviado);
        }
        
        return dataset;

    }
    
    //INADIMPLÊNCIA DOS ULTIMOS 12 MESES PARA EMPRESAS
    public CategoryDataset barFinanceiroInadimplenciaUltimos12Meses(String idEmpresa) throws Exception{

        // Rows are companies (fantasia) and columns are month labels such as Mar plus the last two
        // digits of the year.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        // Returns one row per open receivable due from the first day of the month twelve months
        // back up to today, not one per month; substring(now(),1,8) keeps the year-month prefix,
        // and appending 01 gives day one of the current month before the 12-month shift.
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "DATE_SUB(date(r.vencimento), INTERVAL DAYOFMONTH(date(r.vencimento))-1 DAY) as data_ini,"
                + " LAST_DAY(date(r.vencimento)) "
                + " as data_fim, year(r.vencimento) as ano,"
                + " CASE month(r.vencimento)"
                + " WHEN 1 THEN 'Jan'"
                + " WHEN 2 THEN 'Fev'"
                + " WHEN 3 THEN 'Mar'"
                + " WHEN 4 THEN 'Abr'"
                + " WHEN 5 THEN 'Mai'"
                + " WHEN 6 THEN 'Jun'"
                + " WHEN 7 THEN 'Jul'"
                + " WHEN 8 THEN 'Ago'"
                + " WHEN 9 THEN 'Set'"
                + " WHEN 10 THEN 'Out'"
                + " WHEN 11 THEN 'Nov'"
                + " WHEN 12 THEN 'Dez'"
                + " end as mes "
                + " from receber r "
                + " where r.id_empresa like ? "
                + "and date(r.vencimento) BETWEEN date(DATE_ADD(concat(substring(now(), 1, 8), '01'), INTERVAL -12 month)) AND  date(now()) "
                + "and r.status in ('CA') and r.tipo in ('FD', 'FV');");
        // The company id is matched with LIKE, so a wildcard pattern makes the per-company
        // grouping below list several companies.
        stmt.setString(1, idEmpresa);
        
        ResultSet rs = stmt.executeQuery();
        
        // A month with several overdue receivables is visited once per receivable, and each visit
        // recomputes the same sums for the same company and month keys.
        while(rs.next()){
            
            // data_ini and data_fim are the first and last days of the receivable's due month,
            // computed in the outer query.
            String dataInicial = rs.getString("data_ini");
            String dataFinal = rs.getString("data_fim");
        
            // Sums open receivables per company whose due date lies inside that single month.
            PreparedStatement stmt2 = getConnection().prepareStatement("select e.fantasia as empresa, sum(r.valor_original) as valor "
                    + " from receber r"
                    + " inner join empresa e on r.id_empresa = e.id"
                    + " where date(r.vencimento) between ? and ? "
                    + "and r.id_empresa like ? "
                    + "and r.tipo in ('FD','FV') and r.status = 'CA' "
                    + "group by e.id;");
            stmt2.setString(1, dataInicial);
            stmt2.setString(2, dataFinal);
            stmt2.setString(3, idEmpresa);
            
            ResultSet rs2 = stmt2.executeQuery();
            
            while(rs2.next()){
                
                // getDouble gives 0 when the sum is SQL NULL, and zero becomes null below so no
                // bar is drawn.
                double valorInadimplencia = rs2.getDouble("valor");
                // The year label takes characters 2 to 3 of the year text, so a four-digit year
                // yields its last two digits.
                dataset.addValue(valorInadimplencia==0 ? null:valorInadimplencia, rs2.getString("empresa"), rs.getString("mes") + "/" + rs.getString("ano").substring(2, 4));
            
            }
            rs2.close();
            stmt2.close();
        
        }

        stmt.close();
        rs.close();
        
        return dataset;

    }
    
    //INADIMPLÊNCIA ACUMULADA DOS ULTIMOS 12 MESES PARA EMPRESAS
    public CategoryDataset barFinanceiroInadimplenciaAcumulado(String idEmpresa) throws Exception{

        // Same month list as the monthly overdue chart, but each value is the total still open
        // with a due date up to the end of that month, so bars grow over time.
        DefaultCategoryDataset dataset = new DefaultCategoryDataset();
        // Identical outer query to barFinanceiroInadimplenciaUltimos12Meses; only the inner query
        // differs.
        PreparedStatement stmt = getConnection().prepareStatement("select "
                + "DATE_SUB(date(r.vencimento), INTERVAL DAYOFMONTH(date(r.vencimento))-1 DAY) as data_ini,"
                + " LAST_DAY(date(r.vencimento)) "
                + " as data_fim, year(r.vencimento) as ano,"
                + " CASE month(r.vencimento)"
                + " WHEN 1 THEN 'Jan'"
                + " WHEN 2 THEN 'Fev'"
                + " WHEN 3 THEN 'Mar'"
                + " WHEN 4 THEN 'Abr'"
                + " WHEN 5 THEN 'Mai'"
                + " WHEN 6 THEN 'Jun'"
                + " WHEN 7 THEN 'Jul'"
                + " WHEN 8 THEN 'Ago'"
                + " WHEN 9 THEN 'Set'"
                + " WHEN 10 THEN 'Out'"
                + " WHEN 11 THEN 'Nov'"
                + " WHEN 12 THEN 'Dez'"
                + " end as mes "
                + " from receber r "
                + " where r.id_empresa like ? "
                + "and date(r.vencimento) BETWEEN date(DATE_ADD(concat(substring(now(), 1, 8), '01'), INTERVAL -12 month)) AND  date(now()) "
                + "and r.status in ('CA') and r.tipo in ('FD', 'FV');");
        stmt.setString(1, idEmpresa);
        
        ResultSet rs = stmt.executeQuery();
        
        // Overwritten for each company and month rather than summed in Java, because the inner
        // query already sums everything due up to the month's end.
        double valorInadimplenciaAcumulada = 0;
        while(rs.next()){
            
            // Only the last day of the due month is needed, since the inner query has no lower
            // date bound.
            String dataVencimento = rs.getString("data_fim");
        
            // Sums per company all open receivables due on or before the month's last day,
            // including those older than the twelve-month window.
            PreparedStatement stmt2 = getConnection().prepareStatement("select e.fantasia as empresa, sum(r.valor_original) as valor "
                    + " from receber r"
                    + " inner join empresa e on r.id_empresa = e.id"
                    + " where date(r.vencimento) <= ? "
                    + "and r.id_empresa like ? "
                    + "and r.tipo in ('FD','FV') and r.status = 'CA' "
                    + "group by e.id;");
            stmt2.setString(1, dataVencimento);
            stmt2.setString(2, idEmpresa);
            
            ResultSet rs2 = stmt2.executeQuery();
            
            while(rs2.next()){
                
                valorInadimplenciaAcumulada = rs2.getDouble("valor");
                // The column label is built as in the monthly chart, and zero totals become null
                // so no bar is drawn.
                dataset.addValue(valorInadimplenciaAcumulada==0 ? null:valorInadimplenciaAcumulada, rs2.getString("empresa"), rs.getString("mes") + "/" + rs.getString("ano").substring(2, 4));
            
            }
            rs2.close();
            stmt2.close();
        
        }

        stmt.close();
        rs.close();
        
        return dataset;

    }
    
}
